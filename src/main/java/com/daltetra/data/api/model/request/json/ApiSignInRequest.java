/*
 * Groups the Gson-serialized sign-in bodies. A private base class holds every credential field,
 * and four public nested subclasses each fill the fields their mode needs, set Mode to the
 * matching SignInMode name and put empty strings in the rest. Callers pick a subclass rather than
 * setting Mode themselves, and the outer class cannot be instantiated.
 */
package com.daltetra.data.api.model.request.json;

import com.google.gson.annotations.Expose;

public class ApiSignInRequest {
    /**
     * Static, so Gson skips it; the base constructor copies it into the exposed DeviceType field.
     */
    private final static String DEVICE_TYPE = "android";

    /**
     * The private constructor means the outer class serves only as a namespace for the nested
     * types.
     */
    private ApiSignInRequest() {}

    /**
     * Mode is sent as the constant's name(), so renaming a constant changes the string the server
     * gets; for example, userpass is sent as "userpass".
     */
    public enum SignInMode {
        card,
        bank,
        code,
        userpass
    }


    /**
     * Private so that only the nested subclasses below can construct it; its accessors remain
     * reachable through those public subclasses.
     */
    private static class ApiSignInRequestBase {
        @Expose
        private String Mode;
        @Expose
        private String HardwareGUID;
        @Expose
        private String Username;
        @Expose
        private String Password;
        @Expose
        private String CardNumber;
        @Expose
        private String Email;
        @Expose
        private String ActivationCode;
        @Expose
        private String DeviceType;

        private ApiSignInRequestBase(String mode, String hardwareGUID, String username,
                                     String password, String cardNumber, String email,
                                     String activationCode) {
            Mode = mode;
            HardwareGUID = hardwareGUID;
            Username = username;
            Password = password;
            CardNumber = cardNumber;
            Email = email;
            ActivationCode = activationCode;
            DeviceType = DEVICE_TYPE;
        }

        public String getMode() {
            return Mode;
        }

        public void setMode(String mode) {
            Mode = mode;
        }

        public String getHardwareGUID() {
            return HardwareGUID;
        }

        public void setHardwareGUID(String hardwareGUID) {
            HardwareGUID = hardwareGUID;
        }

        public String getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(String deviceType) {
            DeviceType = deviceType;
        }

        public String getUsername() {
            return Username;
        }

        public void setUsername(String username) {
            Username = username;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String password) {
            Password = password;
        }

        public String getCardNumber() {
            return CardNumber;
        }

        public void setCardNumber(String cardNumber) {
            CardNumber = cardNumber;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getActivationCode() {
            return ActivationCode;
        }

        public void setActivationCode(String activationCode) {
            ActivationCode = activationCode;
        }
    }

    public static class ApiSignInRequestActivationCode extends ApiSignInRequestBase {
        public ApiSignInRequestActivationCode(String hardwareGUID, String activationCode) {
            // Unused credentials are empty strings, not null, so Gson still writes them as keys
            // with "" values instead of leaving them out.
            super(SignInMode.code.name(), hardwareGUID, "", "",
                    "", "", activationCode);
        }
    }


    public static class ApiSignInRequestUserName extends ApiSignInRequestBase {
        public ApiSignInRequestUserName(String hardwareGUID, String username, String password) {
            // Username and password are the only credentials filled; card number, email and
            // activation code are sent empty.
            super(SignInMode.userpass.name(), hardwareGUID, username, password,
                    "", "", "");
        }
    }

    public static class ApiSignInRequestBankCard extends ApiSignInRequestBase {
        public ApiSignInRequestBankCard(String hardwareGUID, String cardNumber, String email) {
            // Uses the bank mode. The card-number and email pair is shared with the passport
            // subclass, which differs only in its mode value.
            super(SignInMode.bank.name(), hardwareGUID, "", "",
                    cardNumber, email, "");
        }
    }

    public static class ApiSignInRequestPassportCard extends ApiSignInRequestBase {
        public ApiSignInRequestPassportCard(String hardwareGUID, String cardNumber, String email) {
            // Has the same fields as the bank subclass but uses the card mode, so the Mode string
            // is what tells the two apart.
            super(SignInMode.card.name(), hardwareGUID, "", "",
                    cardNumber, email, "");
        }
    }


}
