package com.telnedex.beymen.activity;

import com.telnedex.beymen.data.OnError;
import com.telnedex.beymen.data.OnLoading;
import com.telnedex.beymen.data.OnSuccess;
import com.telnedex.beymen.data.StatusModel;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.model.responses.ExceptionModel;

/**
 * A request status for Java screens, handed to one callback by its kind: a success with its
 * result, an error that carries an error list, an error with its message, loading, or an error
 * caused by an exception (with the exception's model).
 */
public final class StatusResult<T> {

    /** Called with the value of one kind of status; the return value is not used. */
    public interface Callback<A> {
        Object invoke(A value);
    }

    /** The result of a response: the response body's result, or the error list of an error. */
    public static final class Data<T> {
        public final T result;

        Data(T result) {
            this.result = result;
        }
    }

    private final StatusModel<? extends BaseResponseModel<T>> status;

    private StatusResult(StatusModel<? extends BaseResponseModel<T>> status) {
        this.status = status;
    }

    public static <T> StatusResult<T> of(StatusModel<? extends BaseResponseModel<T>> status) {
        return new StatusResult<>(status);
    }

    @SuppressWarnings("unchecked")
    public void when(Callback<Data<T>> success, Callback<Data<T>> errorResult, Callback<OnError<?>> error,
                     Callback<OnLoading> loading, Callback<ExceptionModel> exception) {
        if (status instanceof OnSuccess) {
            BaseResponseModel<T> body = ((OnSuccess<BaseResponseModel<T>>) status).getData();
            success.invoke(new Data<>(body != null ? body.getResult() : null));
        } else if (status instanceof OnLoading) {
            loading.invoke((OnLoading) status);
        } else if (status instanceof OnError) {
            OnError<BaseResponseModel<T>> onError = (OnError<BaseResponseModel<T>>) status;
            if (onError.getErrorList() != null) {
                errorResult.invoke(new Data<>(onError.getErrorList().getResult()));
            } else if (onError.getExceptionModel() != null) {
                exception.invoke(onError.getExceptionModel());
            } else {
                error.invoke(onError);
            }
        }
    }
}
