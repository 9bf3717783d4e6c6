/*
 * Maps a login response to true only when its action equals register, otherwise false; the class
 * has no fields, so the shared INSTANCE can be reused.
 */
package app.fragments.profile.listeners;

import com.brivivel.android.app.model.profile.LoginResponse;

import io.reactivex.rxjava3.functions.Function;

public final class LoginRegisterActionMapper implements Function<LoginResponse, Boolean> {
    public static final LoginRegisterActionMapper INSTANCE = new LoginRegisterActionMapper();

    @Override
    public final Boolean apply(LoginResponse response) {
        return response.action == LoginResponse.Action.register;
    }
}
