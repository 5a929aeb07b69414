package com.lordenia.hhth_zj;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public final static class permission {
    /**
     * Permission name for push messages, scoped under the app's package name.
     */
    public final static String JPUSH_MESSAGE = "com.lordenia.hhth_zj.permission.JPUSH_MESSAGE";
  }
}
