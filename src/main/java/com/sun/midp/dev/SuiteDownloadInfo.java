package com.sun.midp.dev;

/**
 * A structure for keeping track of a suites information for download.
 */
class SuiteDownloadInfo {
    /** URL to jad file of the suite. */
    String jadUrl;

    /** URL to jar file of the suite. */
    String jarUrl;

    /**
     * The constructor.
     *
     * @param jadUrl URL to jad file of the suite
     * @param jarUrl URL to jar file of the suite
     */
    SuiteDownloadInfo(String jadUrl, String jarUrl) {
        this.jadUrl = jadUrl;
        this.jarUrl = jarUrl;
    }
}
