#!/bin/bash
# Stand-in for the remote hosts: runs "$@" from the repo root while stubs/server/StubServer.java
# serves stubs/data on 127.0.0.1:443. JVM flags: -Djdk.net.hosts.file=stubs/hosts
# -Djavax.net.ssl.trustStore=target/stub-keys/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit
# Usage: bash stubs/with-server.sh mvn -q test
cd "$(dirname "$0")/.." || exit 1
KEYS=target/stub-keys
if [ ! -f "$KEYS/truststore.p12" ]; then
    rm -rf "$KEYS" && mkdir -p "$KEYS" || exit 1
    keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
        -ext SAN=dns:config.example,dns:api.pinterest.com,dns:i.pinimg.com,dns:localhost,ip:127.0.0.1 \
        -storetype PKCS12 -keystore "$KEYS/server.p12" -storepass changeit -keypass changeit &&
    keytool -exportcert -rfc -alias stub -keystore "$KEYS/server.p12" -storepass changeit -file "$KEYS/server.crt" &&
    keytool -importcert -noprompt -alias stub -file "$KEYS/server.crt" \
        -storetype PKCS12 -keystore "$KEYS/truststore.p12" -storepass changeit || exit 1
fi

java stubs/server/StubServer.java "$KEYS/server.p12" changeit stubs/data &
SERVER=$!
trap 'kill $SERVER 2>/dev/null; wait $SERVER 2>/dev/null' EXIT
trap 'exit 130' INT
trap 'exit 143' TERM

for i in $(seq 60); do
    (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && break
    kill -0 $SERVER 2>/dev/null || { echo "stub server failed to start" >&2; exit 1; }
    sleep 0.5
done
kill -0 $SERVER 2>/dev/null && (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null || { echo "stub server not answering" >&2; exit 1; }

"$@"
exit $?
