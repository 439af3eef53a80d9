package com.telnedex.beymen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.data.remote.factories.UserFactory;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel;
import com.telnedex.beymen.viewmodel.LoginViewModel;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in screen: the e-mail and password go to LoginViewModel, whose answers LogInResultObserver
 * handles; the "ReturnCode" extra tells it where to go after signing in. The guest button continues
 * to checkout, the QR button opens the contactless QR login (LogInButtonListener), and the link
 * opens the forgotten-password screen.
 */
public class LogInActivity extends BaseActivity {

    /** The return code of a screen opened without the "ReturnCode" extra. */
    public static final int NO_RESULT_CODE = -1;

    public final Lazy<LoginViewModel> loginViewModel = KoinJavaComponent.inject(LoginViewModel.class);
    public int returnCode = NO_RESULT_CODE;
    public String email;
    public String qrModule;
    public Boolean fastDeliveryUnavailable = Boolean.FALSE;
    public boolean guestCheckout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_log_in;
    }

    @Override
    public void setupActivity(Bundle savedInstanceState) {
        returnCode = getIntent().getIntExtra("ReturnCode", NO_RESULT_CODE);
        qrModule = getIntent().getStringExtra("qrModule");
        fastDeliveryUnavailable = getIntent().getBooleanExtra("isFastDeliveryUnavailable", false);

        LoginViewModel viewModel = loginViewModel.getValue();
        viewModel.getLoginStatus().observe(this, new LogInResultObserver(this, 0));
        viewModel.getAddressesStatus().observe(this, new LogInResultObserver(this, 1));
        viewModel.getCustomerPermissionStatus().observe(this, new LogInResultObserver(this, 2));

        EditText etEmail = findViewById(R.id.etEmail);
        EditText etPassword = findViewById(R.id.etPassword);
        Button btnLogIn = findViewById(R.id.btnLogIn);
        btnLogIn.setOnClickListener(view -> {
            email = etEmail.getText().toString().trim();
            // ExceptionInterceptor reads it when log-in is answered with code 4000 (the forced password change).
            BeymenApplication.getPreferencesManager().putString("Email", email);
            loginViewModel.getValue().login(email, etPassword.getText().toString());
        });
        findViewById(R.id.tvForgotPassword).setOnClickListener(view ->
                NavigationHelper.startActivityWithAnimation(this, new Intent(this, ForgotPasswordActivity.class)));
        findViewById(R.id.btnContinueAsGuest).setOnClickListener(new LogInButtonListener(this, 0));
        findViewById(R.id.btnQrLogin).setOnClickListener(new LogInButtonListener(this, 1));
    }

    /**
     * Fetches the signed-in user's info and stores its header as the user properties, as the home
     * screen does.
     */
    public void loadUserInfo() {
        loadUserProperties();
    }

    /** What loadUserInfo does, for the other screens that refresh the signed-in user's info. */
    public static void loadUserProperties() {
        UserFactory userFactory = KoinJavaComponent.get(UserFactory.class);
        userFactory.getAllUserInfoCall().enqueue(new Callback<BaseResponseModel<GetAllUserInfoModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<GetAllUserInfoModel>> call, Response<BaseResponseModel<GetAllUserInfoModel>> response) {
                BaseResponseModel<GetAllUserInfoModel> body = response.body();
                if (body != null && body.getResult() != null) {
                    BeymenApplication.getClientPreferences().putObject("userProperty", body.getResult().getHeaderInfo());
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<GetAllUserInfoModel>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
