/*
 * Starts two independent Retrofit calls from fetchCashCollections, both carrying the same
 * encrypted user data, and routes both replies through one shared callback in enqueue. The members
 * flag picks which view method receives the decrypted list. The list's element type comes only
 * from the TypeToken passed with it. The replies can arrive in either order.
 */
package com.lanbefen.cashCollection.cashCollectionReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.api.ApiService;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.model.Member;
import com.lanbefen.userContent.Messages;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the user's own downline (SelectOwnDownline, shown through showMembers) and the cash
 * collections recorded for view.getDefaultValue() (selectCashCollectionReport, {"MemberID"}, shown
 * through showCashCollections). A FAILURE body is decrypted and shown as a toast; any other status,
 * or no answer, is shown as an error.
 */
public class CashCollectionPresenter {

    CashCollectionView view;
    ApiService api = ApiService.primaryRetrofit.create(ApiService.class);

    public CashCollectionPresenter(CashCollectionView view) {
        this.view = view;
    }

    public void fetchCashCollections() {
        String userData = new UserDataEncryptor().getEncryptedUserData();
        // The downline request goes out with an empty Request string, not encrypted JSON.
        enqueue(api.selectOwnDownline("", userData), new TypeToken<ArrayList<Member>>() {
        }.getType(), true);
        // If building or encrypting the report JSON throws, only the report call is skipped; the
        // downline call is already queued.
        try {
            JSONObject request = new JSONObject();
            request.put("MemberID", view.getDefaultValue());
            enqueue(api.selectCashCollectionReport(new AesCipher().encrypt(request.toString()), userData),
                    new TypeToken<ArrayList<CashCollectionItem>>() {
                    }.getType(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void enqueue(Call<ApiResponse> call, final Type listType, final boolean members) {
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    // Every code other than 200, including other 2xx codes, is shown as a server
                    // error before the body is read.
                    if (response.code() != 200) {
                        view.showError(Messages.serverError);
                        return;
                    }
                    // A null body or status throws here, and the catch below reports it as a
                    // server error.
                    String status = response.body().getStatus();
                    String body = response.body().getBody();
                    // SUCCESS matches in any case but FAILURE only in upper case. Status
                    // "failure", or SUCCESS with an empty body, falls to the last branch, and the
                    // raw status text is shown as the error.
                    if (status.equalsIgnoreCase("SUCCESS") && body != null && !body.equals("")) {
                        ArrayList list = new Gson().fromJson(new AesCipher().decrypt(body), listType);
                        // Gson gives null when the decrypted text holds no JSON value, so an empty
                        // list is passed instead.
                        if (list == null) {
                            list = new ArrayList();
                        }
                        if (members) {
                            view.showMembers(list);
                        } else {
                            view.showCashCollections(list);
                        }
                    } else if (status.equals("FAILURE") && body != null && !body.equals("")) {
                        view.showToast(new AesCipher().decrypt(body));
                    } else {
                        view.showError(status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.hideProgress();
                    view.showError(Messages.serverError);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                view.showError(Messages.internetUnavailable);
            }
        });
    }
}
