/*
 * Gate for the signup stream: verified responses continue unchanged, while unverified ones end the
 * stream with an error.
 */
package app.fragments.profile.listeners;

import com.brivivel.android.app.model.profile.LoginResponse;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.rpc.RpcError;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

public final class SignupVerificationErrorMapper implements Function<LoginResponse, Single<LoginResponse>> {
    public static final SignupVerificationErrorMapper INSTANCE = new SignupVerificationErrorMapper();

    @Override
    public final Single<LoginResponse> apply(LoginResponse response) {
        // An unverified response yields a JsonRpcException around a new RpcError whose message is
        // "email_verification"; the response itself is dropped from the stream.
        if (response.isVerified) {
            return Single.just(response);
        }
        RpcError error = new RpcError<>();
        error.message = "email_verification";
        return Single.error(new JsonRpcException(error));
    }
}
