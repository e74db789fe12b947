/*
 * Query request for a text page that has no device, token or location keys. It adds a page name
 * and a version number to the base p, m and dt keys, sent as pg and vn. The version starts as the
 * base class's VERSION_NUMBER constant, and setVersionNumber can replace it.
 */
package com.daltetra.data.api.model.request.html;

public class ApiHtmlTextRequest extends ApiBaseHtmlRequest {
    private String PageName;
    private String VersionNumber;

    public ApiHtmlTextRequest(int programId, int memberId, String pageName) {
        super(programId, memberId);

        PageName = pageName;
        VersionNumber = VERSION_NUMBER;
    }

    public String getPageName() {
        return PageName;
    }

    public void setPageName(String pageName) {
        PageName = pageName;
    }

    public String getVersionNumber() {
        return VersionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        VersionNumber = versionNumber;
    }

    @Override
    public String toUrlQueryString() {
        StringBuilder builder = new StringBuilder();
        builder.append("?")
                .append(QueryStringParam.p.name()).append("=").append(ProgramID).append("&")
                .append(QueryStringParam.m.name()).append("=").append(MemberID).append("&")
                .append(QueryStringParam.dt.name()).append("=").append(DeviceType).append("&")
                .append(QueryStringParam.pg.name()).append("=").append(PageName).append("&")
                .append(QueryStringParam.vn.name()).append("=").append(VersionNumber);
        return builder.toString();
    }

    /**
     * The name() of each constant can be passed as pageName. The constructor takes a plain String,
     * so it does not limit callers to these values.
     */
    public enum PageType {
        about,
        signinfaq,
        helpfaq,
        videointro,
        diningterms,
        feedback,
        appinfo
    }
}
