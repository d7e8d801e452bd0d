/*
 * Reads the developer_key and developer_pass extras from the starting intent, requests the states
 * in onCreate, and fills the list from the reply. The names and ids lists are filled in parallel,
 * so a row's position indexes both; this is how a tap becomes the result extras. Any failure,
 * whether an error flag in the reply, malformed JSON or a Volley error, hides the progress bar and
 * shows a message in the error view. The request itself is not retried.
 */
package com.solnonia.minkspayaepslibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the states that the agent server knows and returns the tapped one: RESULT_OK with extras
 * "name" (the state's name) and "id" (its server id, sent back as state_id or shop_state_id).
 * The list comes from GET api/v1/aeps/sdk/states, answered as
 * {"error":false,"data":[{"id":1,"name":"..."}, ...]}, with the developer credentials as headers.
 */
public class SolnoniaBuisinessStateActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private TextView errorMessage;
    private ListView stateList;
    /**
     * Kept the same length and order: index i in both lists is the same state.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Integer> ids = new ArrayList<>();
    private String developerKey, developerPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solnonia_state);

        developerKey = getIntent().getStringExtra("developer_key");
        developerPass = getIntent().getStringExtra("developer_pass");

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        errorMessage = (TextView) findViewById(R.id.txt_error_message);
        stateList = (ListView) findViewById(R.id.list_states);
        stateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent result = new Intent();
                result.putExtra("name", names.get(position));
                // Unboxed so the extra is stored as an int; the reader must use getIntExtra.
                result.putExtra("id", ids.get(position).intValue());
                setResult(RESULT_OK, result);
                // If the user leaves with back instead, the caller gets RESULT_CANCELED with no
                // extras, which is the Activity default.
                finish();
            }
        });

        fetchStates();
    }

    private void fetchStates() {
        progressBar.setVisibility(View.VISIBLE);
        errorMessage.setVisibility(View.GONE);

        // The path is appended directly, so baseUrl must end with a slash.
        String url = SolnoniaRegisterActivity.baseUrl + "api/v1/aeps/sdk/states";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // A missing "error" flag counts as false, so the data array is read.
                    if (response.optBoolean("error", false)) {
                        showError(response.getString("message"));
                        return;
                    }
                    JSONArray data = response.getJSONArray("data");
                    // Cleared before refilling, so loading a second time does not duplicate rows
                    // or shift the ids against the names.
                    names.clear();
                    ids.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject state = data.getJSONObject(i);
                        names.add(state.getString("name"));
                        ids.add(state.getInt("id"));
                    }
                    // Rows appear in the order the server sent them, which keeps positions matched
                    // with ids.
                    stateList.setAdapter(new ArrayAdapter<>(SolnoniaBuisinessStateActivity.this,
                            android.R.layout.simple_list_item_1, names));
                } catch (JSONException e) {
                    // A state entry without "name" or "id", or a reply without "data", ends here
                    // with the JSON library's message.
                    showError(e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // The helper prefers a "message" from the reply body, then a message based on the
                // error type or HTTP status.
                showError(ErrorMessageHelper.getErrorMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Sent even though this GET has no body; the developer credentials travel as plain
                // headers.
                headers.put("Content-Type", "application/json");
                headers.put("developer_key", developerKey);
                headers.put("developer_pass", developerPass);
                return headers;
            }
        };
        // 40000 ms timeout and 0 retries, so the backoff multiplier has no effect; a timeout
        // reaches the error listener after one attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(40000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Uses the shared request queue rather than one made for this activity.
        VolleyRequestManager.getInstance(this).addToRequestQueue(request);
    }

    private void showError(String message) {
        errorMessage.setText(message);
        errorMessage.setVisibility(View.VISIBLE);
    }
}
