/*
 * Reports true only for login responses whose action is register; any other action, including a
 * null one, gives false.
 */
package app.fragments.profile.listeners;

import com.brivivel.android.app.model.profile.LoginResponse;

import io.reactivex.rxjava3.functions.Function;

public final class SignupRegisterActionMapper implements Function<LoginResponse, Boolean> {
    public static final SignupRegisterActionMapper INSTANCE = new SignupRegisterActionMapper();

    @Override
    public final Boolean apply(LoginResponse response) {
        return response.action == LoginResponse.Action.register;
    }
}
