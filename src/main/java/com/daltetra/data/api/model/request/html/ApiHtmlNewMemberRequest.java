/*
 * Query request for creating a member that carries an email, a card number and an activation code
 * beside the auth keys, sent as e, cn and ac. Its constructor passes the six auth arguments to the
 * parent and stores the three strings. The three extra fields are private, unlike the protected
 * fields of the other requests, so subclasses can reach them only through the getters.
 */
package com.daltetra.data.api.model.request.html;

public class ApiHtmlNewMemberRequest extends ApiHtmlAuthRequest {
    private String Email;
    private String CardNumber;
    private String ActivationCode;

    /**
     * email, cardNumber and activationCode are three Strings in a row, so passing them out of
     * order still compiles and puts each value under the wrong key.
     */
    public ApiHtmlNewMemberRequest(int programId, int memberId, int deviceId, String csrfToken,
                                   String privacyKey, long timeStamp, String email,
                                   String cardNumber, String activationCode) {
        super(programId, memberId, deviceId, csrfToken, privacyKey, timeStamp);

        Email = email;
        CardNumber = cardNumber;
        ActivationCode = activationCode;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    public String getActivationCode() {
        return ActivationCode;
    }

    public void setActivationCode(String activationCode) {
        ActivationCode = activationCode;
    }


    /**
     * Writes ten keys: the seven auth keys, then e, cn and ac. Values are appended as given, and a
     * null card number becomes the text null, giving ...&cn=null&ac=....
     */
    @Override
    public String toUrlQueryString() {
        StringBuilder builder = new StringBuilder();
        builder.append("?")
                .append(QueryStringParam.p.name()).append("=").append(ProgramID).append("&")
                .append(QueryStringParam.m.name()).append("=").append(MemberID).append("&")
                .append(QueryStringParam.dt.name()).append("=").append(DeviceType).append("&")
                .append(QueryStringParam.d.name()).append("=").append(DeviceID).append("&")
                .append(QueryStringParam.csrf.name()).append("=").append(CSRFtoken).append("&")
                .append(QueryStringParam.pk.name()).append("=").append(PrivacyKey).append("&")
                .append(QueryStringParam.ts.name()).append("=").append(TimeStamp).append("&")
                .append(QueryStringParam.e.name()).append("=").append(Email).append("&")
                .append(QueryStringParam.cn.name()).append("=").append(CardNumber).append("&")
                .append(QueryStringParam.ac.name()).append("=").append(ActivationCode);

        return builder.toString();
    }
}
