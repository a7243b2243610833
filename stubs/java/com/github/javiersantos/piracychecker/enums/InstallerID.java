// Stand-in for the PiracyChecker licence library (not served here).
package com.github.javiersantos.piracychecker.enums;

public enum InstallerID { GOOGLE_PLAY, AMAZON_APP_STORE, GALAXY_APPS }
