/*
 * Lets a login response through only if it is verified; otherwise the stream ends with an error.
 */
package app.fragments.profile.listeners;

import com.brivivel.android.app.model.profile.LoginResponse;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.rpc.RpcError;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

public final class LoginVerificationErrorMapper implements Function<LoginResponse, Single<LoginResponse>> {
    public static final LoginVerificationErrorMapper INSTANCE = new LoginVerificationErrorMapper();

    @Override
    public final Single<LoginResponse> apply(LoginResponse response) {
        // Verified responses are re-wrapped in Single.just so the chain continues; unverified ones
        // become a JsonRpcException carrying an RpcError whose message is "email_verification".
        if (response.isVerified) {
            return Single.just(response);
        }
        RpcError error = new RpcError<>();
        error.message = "email_verification";
        return Single.error(new JsonRpcException(error));
    }
}
