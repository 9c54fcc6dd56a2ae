// The app's own ad library: an ad error.
package com.dalnerio.ad.error;

public class DalneRioError {
    private final int code;
    private final String error;

    public DalneRioError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        // Code 404 with "not found" prints DalneRioError{code=404, error='not found'}; a null
        // message prints as 'null'.
        return "DalneRioError{code=" + code + ", error='" + error + "'}";
    }
}
