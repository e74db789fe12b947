// Stand-in for Fast Android Networking (RxJava 2 flavour): starts a request builder.
package com.rx2androidnetworking;

/**
 * Starts requests whose result is an Rx type.
 */
public class Rx2AndroidNetworking {

    private Rx2AndroidNetworking() {
    }

    public static Rx2ANRequest.PostRequestBuilder post(String url) {
        return new Rx2ANRequest.PostRequestBuilder(url);
    }
}
