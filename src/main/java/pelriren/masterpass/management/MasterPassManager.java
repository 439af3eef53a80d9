package pelriren.masterpass.management;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.interfaces.PurchaseListener;
import pelriren.masterpass.interfaces.RegisterCardListener;

import pelriren.masterpass.interfaces.RegisterAndPurchaseListener;
import pelriren.masterpass.interfaces.UpdateUserListerner;
import pelriren.masterpass.util.ValueType;
import com.google.gson.GsonBuilder;

import tls.PinningConfig;

/**
 * Runs MasterPass card and payment operations on background threads.
 */
public final class MasterPassManager {

    public static ServiceResponse lastResponse;
    public final String msisdn;
    public final EncryptionHelper encryptor;
    public final RequestHelper client;
    public final MasterPassTextHelper textHelper;

    /**
     * Class constructor for {@link MasterPassManager}
     *
     * @param context    Context handed to the request helper
     * @param msisdn     The user's phone number, sent with requests
     */
    public MasterPassManager(Context context, String msisdn) {
        final RequestHelper requestHelper = new RequestHelper();
        requestHelper.context = context;
        requestHelper.gson = new GsonBuilder().create();
        (requestHelper.transport = new PinningConfig()).host = com.telnedex.beymen.BeymenApplication.getMasterPassHost();
        this.client = requestHelper;
        final EncryptionHelper helper = new EncryptionHelper();
        final SecretBuffer passBuffer = new SecretBuffer();
        passBuffer.chars = "0123456789ABCDEF".toCharArray();
        helper.hexEncoder = passBuffer;
        this.encryptor = helper;
        this.textHelper = new MasterPassTextHelper();
        this.msisdn = msisdn;
    }

    /**
     * Starts a new {@link Thread} and handles a purchase action.
     */
    public void purchase(String token, String accountName, int amount, String orderNo, String referenceNo, Integer installmentCount, MasterPassEditText cvc, PurchaseListener purchaseListener) {
        new Thread(new PurchaseTask(this, accountName
                , purchaseListener, cvc, token, amount, orderNo
                , referenceNo, installmentCount)).start();
    }

    /**
     * Starts a new {@link Thread} and handles a purchase action together with a card registration.
     */
    public void purchaseAndRegister(String token, MasterPassEditText creditCardNumber, int expirationMonth, int expirationYear, int amount, String aliasName, String referenceNo, Integer installmentCount, MasterPassEditText cvv, CheckBox contractCheckBox, RegisterAndPurchaseListener purchaseAndRegisterCard) {
                new Thread(new PurchaseAndRegisterTask(this, contractCheckBox, purchaseAndRegisterCard
                        , creditCardNumber, cvv, expirationMonth
                        , expirationYear, aliasName, token
                        , amount, referenceNo, installmentCount)).start();
    }

    /**
     * Starts a new {@link Thread} and handles a new card registration action.
     */
    public void registerCard(String token, MasterPassEditText creditCardNumber
            , int expirationMonth, int expirationYear
            , String aliasName, String referenceNo, MasterPassEditText cvv, CompoundButton contractView
            , RegisterCardListener registerCardListener) {
                new Thread(new RegisterCardTask(this, contractView, registerCardListener
                        , creditCardNumber, cvv, expirationMonth, expirationYear
                        , aliasName, token, referenceNo)).start();
    }

    /**
     * Starts a new {@link Thread} and changes one user value of the MasterPass account.
     */
    public void updateUser(String token, String oldValue, String newValue, ValueType valueType, String referenceNo, UpdateUserListerner updateUserListener) {
        new Thread(new UpdateUserTask(this, token, oldValue, newValue, valueType, referenceNo, updateUserListener)).start();
    }
}
