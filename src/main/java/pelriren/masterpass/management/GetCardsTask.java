/*
 * Fetches the card list of the manager's msisdn and turns each entry into a MasterPassCard. The
 * request carries the caller's token and reference number. After AccountTask.run accepts the
 * answer, the cards reach the listener through a GetCardsResult; faults and failed calls go to the
 * same listener as errors.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.data.MasterPassCard;
import pelriren.masterpass.interfaces.GetCardsListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.GetCardsResult;

import java.util.ArrayList;

import request.AccountListRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the cards of the user's MasterPass account (the msisdn the manager was made for).
 */
public final class GetCardsTask extends AccountTask {

    public final String token;
    public final String referenceNo;
    public final GetCardsListener listener;

    public GetCardsTask(MasterPassManager manager, String token, String referenceNo, GetCardsListener listener) {
        super(manager);
        this.token = token;
        this.referenceNo = referenceNo;
        this.listener = listener;
    }

    @Override
    Object body() {
        final AccountListRequest request = new AccountListRequest();
        request.msisdn = manager.msisdn;
        request.referenceNo = referenceNo;
        request.token = token;
        return request;
    }

    @Override
    String endpoint() {
        return "/getCards";
    }

    @Override
    void onSuccess(JSONObject transactionBody) throws Exception {
        final ArrayList<MasterPassCard> cards = new ArrayList<>();
        // A missing Cards array is still a success, with an empty list.
        final JSONArray cardList = transactionBody.optJSONArray("Cards");
        for (int i = 0; cardList != null && i < cardList.length(); i++) {
            // An element that is not an object throws here; run catches it and reports an
            // InternalError with code E000.
            final JSONObject card = cardList.getJSONObject(i);
            // Missing fields become "" through optString, so a card is never dropped for an absent
            // field.
            cards.add(new MasterPassCard(card.optString("BankIca"), card.optString("MaskedCardNumber"), card.optString("Name"), card.optString("UniqueId")));
        }
        final GetCardsResult result = new GetCardsResult();
        result.setCards(cards);
        listener.onGetCardsSuccess(result);
    }

    @Override
    void onServiceError(ServiceError error) {
        listener.onServiceError(error);
    }

    @Override
    void onInternalError(InternalError error) {
        listener.onInternalError(error);
    }
}
