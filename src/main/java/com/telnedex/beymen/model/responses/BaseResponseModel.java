/*
 * Generic envelope for a server reply: a success flag, a message, a typed Result and an
 * ExceptionModel. CartManager reads isSuccess and getMessage from it to report cart results.
 */
package com.telnedex.beymen.model.responses;

public class BaseResponseModel<T> {

    private ExceptionModel Exception;
    private String Message;
    private T Result;
    private boolean Success;

    public ExceptionModel getException() {
        return Exception;
    }

    public String getMessage() {
        return Message;
    }

    public T getResult() {
        return Result;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setException(ExceptionModel exception) {
        Exception = exception;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setResult(T result) {
        Result = result;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
