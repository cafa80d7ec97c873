package app.models;

import java.util.List;

/**
 * The items parsed from a server's answer.
 */
public class ApiResponse {
    private final List data;

    public ApiResponse(List data) {
        this.data = data;
    }

    public List getData() {
        return data;
    }
}
