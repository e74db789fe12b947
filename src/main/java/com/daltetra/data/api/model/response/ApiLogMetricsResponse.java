/*
 * Metrics logging reply that carries only the inherited status code and message.
 */
package com.daltetra.data.api.model.response;

public class ApiLogMetricsResponse extends ApiBaseResponse {
}
