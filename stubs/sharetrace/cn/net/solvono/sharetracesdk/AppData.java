// Stand-in for the ShareTrace install-attribution SDK (not served on Maven Central): the data an
// install was traced to, written for the caller of ShareTrace.getInstallTrace in this app.
package cn.net.solvono.sharetracesdk;

public class AppData {
    private final String paramsData;

    AppData(String paramsData) {
        this.paramsData = paramsData;
    }

    /** The parameters of the link the install came from (a query string). */
    public String getParamsData() {
        return paramsData;
    }
}
