// Stand-in for the PiracyChecker licence library (not served here).
package com.github.javiersantos.piracychecker.enums;

public enum Display { DIALOG }
