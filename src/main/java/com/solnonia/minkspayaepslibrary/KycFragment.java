/*
 * Runs a KYC form: the user supplies a PAN card image plus a driving licence or voter ID image,
 * each is checked against the KYC service, and the next button posts everything to the agent
 * update endpoint. A tile tap runs checkPermissions and showImageChooser, which starts pickImage
 * or launchCamera with a request code. onActivityResult decodes the result into a Bitmap field
 * and, by code and documentType, calls extractDrivingLicence (chained into verifyDrivingLicence),
 * verifyVoterId or verifyPan. Their callbacks, PanVerifyListener and PanConfirmListener write the
 * shared flags, name and companyName that submitDetails reads while its request is built. The host
 * must implement KycListener.
 */
package com.solnonia.minkspayaepslibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link KycFragment.KycListener} interface
 * to handle interaction events.
 * Use the {@link KycFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class KycFragment extends Fragment implements View.OnClickListener {
    /**
     * Previews for the PAN, front and back images; onActivityResult loads each decoded Bitmap into
     * the matching view with Glide.
     */
    ImageView panImage;
    ImageView frontImage;
    ImageView backImage;

    /**
     * While any request runs, progressBar is shown and contentLayout hidden; every response and
     * error callback in this class and in PanVerifyListener reverses both before looking at the
     * result.
     */
    ProgressBar progressBar;
    TextView errorMessage;
    LinearLayout contentLayout;
    /**
     * Status icons switched between ic_success and ic_un_succesful by the verification callbacks
     * and by the next-button check.
     */
    ImageView panVerifyIcon;
    ImageView idVerifyIcon;
    ImageView voterVerifyIcon;

    /**
     * Every field gets an AllCaps filter in onCreateView, so typed text reaches the verification
     * calls and submitDetails in upper case.
     */
    EditText panNumberField, epicNumberField, drivingNumberField, idNameField, panNameField;
    /**
     * panNo, drivingLicenceNo and epicNumber are copied from their fields right before a request
     * reads them; name and companyName start empty, are filled only by PanConfirmListener, and
     * submitDetails sends each only when it is not empty.
     */
    String panNo, drivingLicenceNo, epicNumber, name = "", companyName = "";
    /**
     * Destination files for camera shots, assigned by launchCamera before the camera starts and
     * read back in onActivityResult; gallery picks overwrite them with the picked file's path.
     */
    File panFile = null, licenceFrontFile = null, licenceBackFile = null;
    LinearLayout drivingLayout, epicLayout;
    RadioGroup documentGroup, panTypeGroup;
    /**
     * Either driving_licence or votingcard, switched by the document radio group; it decides which
     * check a front image starts and which ID fields and images submitDetails sends. The default
     * matches the layout state set in onCreateView.
     */
    String documentType = "driving_licence";
    /**
     * Sent as pan_type to the PAN check and read by PanConfirmListener to decide whether the
     * confirmed name fills name or companyName.
     */
    String panType = "individualPan";
    String activeSide;

    /**
     * verified is shared by the licence and voter checks, so the last response decides the
     * isAddressProofVerified value that submitDetails sends; panValid is checked by the next
     * button and also written by PanVerifyListener and PanConfirmListener.
     */
    boolean voterVerified, licenceVerified, verified = false, panValid = false;
    /**
     * Decoded once per chosen image and kept for the upload; submitDetails re-encodes whichever
     * are non-null, so a missing image is simply left out of the request.
     */
    Bitmap panBitmap = null, backBitmap = null, frontBitmap = null;
    TextView idLabel, panLabel;

    /**
     * Host callback, set in onAttach and cleared in onDetach; every use is null-checked because
     * responses can arrive after detach.
     */
    private KycListener listener;
    /**
     * Looked up in onViewCreated, wired in onResume and unwired in onPause, with this fragment as
     * the click handler.
     */
    private AppCompatButton nextButton;
    private AppCompatButton backButton;
    /** Bases of the KYC check and agent update URLs; a test points them at a local server. */
    public static String kycBaseUrl = "https://prod-users.payments.example/";
    /**
     * submitDetails posts to this base plus the update path, both from the next button and when
     * the server reports the mobile number as already taken.
     */
    public static String baseUrl = "https://prod-mt-api.payments.example/";

    static {
        // Instance is created but never installed.
        new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    /**
     * Returns true only when camera, read and write storage are all granted; one missing grant
     * makes the tile handlers call requestPermissions for all three instead of opening the
     * chooser.
     */
    private boolean checkPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        int readPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraPermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // ActivityCompat delivers the outcome to the host activity's permission callback rather
        // than to this fragment.
        ActivityCompat.requestPermissions(
                getActivity(),
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                13
        );
    }

    /**
     * Filled from the arguments in onCreate; the key and pass go out as request headers and
     * mobileNo as the mobile_no parameter in submitDetails.
     */
    String developerKey;
    String developerPass;
    String mobileNo;

    /**
     * The framework recreates fragments through this no-argument constructor, so state has to
     * arrive through the arguments bundle that newInstance sets.
     */
    public KycFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment KycFragment.
     */
    public static KycFragment newInstance(String param1, String param2, String param3) {
        // param1 is read back as developerKey, param2 as developerPass and param3 as mobileNo in
        // onCreate; keeping them in arguments lets them survive recreation.
        KycFragment fragment = new KycFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resolves a gallery content URI to a filesystem path by reading the DATA column of the first
     * row the content resolver returns; with no cursor it falls back to the URI's own path.
     */
    private String getPathFromUri(Uri uri) {
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            // An empty cursor makes the read below throw; every caller runs inside a try block and
            // shows a toast instead.
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        }
    }

    /**
     * Starts the camera with a FileProvider URI as EXTRA_OUTPUT, so the full image lands in a file
     * this fragment already knows; onActivityResult reads that file back because the result intent
     * is not used for camera codes. Nothing happens if no camera activity resolves or the file
     * cannot be created.
     */
    private void launchCamera(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = MinksUtils.createImageFile(getActivity());
                // The file must be stored before the camera starts, since the camera result case
                // for the same code reads it back; a code outside these three leaves all three
                // fields unchanged.
                switch (requestCode) {
                    case 111: // PAN card
                        panFile = photoFile;
                        break;
                    case 141: // front of the ID
                        licenceFrontFile = photoFile;
                        break;
                    case 150: // back of the ID
                        licenceBackFile = photoFile;
                        break;
                }
            } catch (IOException ex) { // Error occurred while creating the File
                ex.printStackTrace();
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match the provider declared for this package, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(
                        getActivity(),
                        getActivity().getApplicationContext().getPackageName() + ".provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    /**
     * Second step of the licence check: posts the licence image with the dob and issueDate that
     * extractDrivingLicence got from the server and the number the user typed. On a response
     * without error it stores data.verified in verified and marks the licence done; a network
     * error only restores the layout.
     */
    private void verifyDrivingLicence(final Bitmap bitmap, String databaseDob, final String issueDate) {
        final String dob = databaseDob.replaceAll("\\/", "/");
        progressBar.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        Request<NetworkResponse> request = new MultipartRequest(Request.Method.POST, kycBaseUrl + "api/v1/kyc/verify/dl",
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        progressBar.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        if (response != null) {
                            try {
                                String result = new String(response.data);
                                JSONObject object1 = new JSONObject(result);
                                // The success icon and licenceVerified are set whenever error is
                                // false, independent of the value of data.verified; only verified
                                // carries that answer on to submitDetails.
                                if (!object1.getBoolean("error")) {
                                    JSONObject data = object1.getJSONObject("data");
                                    verified = data.getBoolean("verified");
                                    idVerifyIcon.setImageResource(DrawableRes.ic_success);
                                    licenceVerified = true;
                                }
                            } catch (JSONException e) {
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "Failed " + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                    }
                }) {
            // Volley calls getParams while building the body, so drivingLicenceNo is read then;
            // extractDrivingLicence sets it before calling this method.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("dob", dob.trim());
                params.put("number", drivingLicenceNo.trim());
                params.put("issueDate", issueDate.trim());
                return params;
            }

            @Override
            protected Map<String, MultipartRequest.FileDataPart> getFileData() {
                Map<String, MultipartRequest.FileDataPart> params = new HashMap<>();
                long imagename = System.currentTimeMillis();
                params.put("licence_image", new MultipartRequest.FileDataPart(imagename + ".JPEG", toJpegBytes(bitmap)));
                return params;
            }
        };
        // 40 second timeout with no retries, so a slow upload fails once rather than being sent
        // twice; each request in this class uses the same policy.
        request.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 1.0f));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * Opens the gallery picker; the chosen image comes back as a content URI that onActivityResult
     * resolves with getPathFromUri.
     */
    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    /**
     * First step of the licence check: uploads the front image to the extract endpoint, then on
     * success chains into verifyDrivingLicence, which shows the progress bar again. A malformed
     * response or a network error shows a toast and leaves licenceVerified false.
     */
    private void extractDrivingLicence(final Bitmap bitmap) {
        progressBar.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        Request<NetworkResponse> request = new MultipartRequest(Request.Method.POST, kycBaseUrl + "api/v1/kyc/extract/dl",
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        progressBar.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        if (response != null) {
                            try {
                                String result = new String(response.data);
                                JSONObject object1 = new JSONObject(result);
                                // Example: error false with data holding name, dob, number and
                                // issueDate continues; any of the four keys missing throws
                                // JSONException and ends in the catch below, while error true ends
                                // with only the layout restored.
                                if (!object1.getBoolean("error")) {
                                    JSONObject data = object1.getJSONObject("data");
                                    String name = data.getString("name");
                                    name = name.replaceAll(" ", " ").trim();
                                    String dob = data.getString("dob").trim();
                                    String dlNo = data.getString("number");
                                    dlNo = dlNo.trim();
                                    dlNo = dlNo.replaceAll(" ", " ");

                                    String issueDate = data.getString("issueDate").trim();

                                    // The name and number used from here on come from the user's
                                    // fields, not from the extracted values; the local name
                                    // shadows the field, so KycFragment.name is left as it was.
                                    // Only dob and issueDate from the response reach
                                    // verifyDrivingLicence.
                                    name = idNameField.getText()
                                            .toString()
                                            .replaceAll(" ", " ")
                                            .trim();
                                    // Stored in the field because the getParams of
                                    // verifyDrivingLicence reads it when the request is built.
                                    drivingLicenceNo = drivingNumberField.getText().toString();
                                    drivingLicenceNo = drivingLicenceNo.replaceAll(" ", " ");
                                    drivingLicenceNo = drivingLicenceNo.trim();
                                    verifyDrivingLicence(bitmap, dob, issueDate);
                                }
                            } catch (JSONException e) {
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "Failed " + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                                licenceVerified = false;
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        licenceVerified = false;
                    }
                }) {
            @Override
            protected Map<String, MultipartRequest.FileDataPart> getFileData() {
                Map<String, MultipartRequest.FileDataPart> params = new HashMap<>();
                long imageName = System.currentTimeMillis();
                params.put("licence_image",
                        new MultipartRequest.FileDataPart(imageName + ".JPEG", toJpegBytes(bitmap)));
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 1.0f));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * Posts the PAN image with pan_type, pan_no and name; PanVerifyListener handles the response
     * and may ask the user to confirm the name the server returns. A network error only shows its
     * message in errorMessage.
     */
    private void verifyPan(final Bitmap bitmap, final String nameOnSourceNode, final String panNo) {
        progressBar.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        // panNo here is the parameter, not the field, so the number checked comes from
        // onActivityResult and the field stays unset until the next button copies it.
        Request<NetworkResponse> request = new MultipartRequest(Request.Method.POST, kycBaseUrl + "api/v1/kyc/verify/pan",
                new PanVerifyListener(this, panNo),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        errorMessage.setVisibility(View.VISIBLE);
                        errorMessage.setText("" + error.getMessage());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("pan_type", panType.trim());
                params.put("pan_no", panNo.trim());
                params.put("name", nameOnSourceNode.trim());
                return params;
            }

            @Override
            protected Map<String, MultipartRequest.FileDataPart> getFileData() {
                Map<String, MultipartRequest.FileDataPart> params = new HashMap<>();
                long imageName = System.currentTimeMillis();
                params.put("pan_image",
                        new MultipartRequest.FileDataPart(imageName + ".JPEG", toJpegBytes(bitmap)));
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 1.0f));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * Posts the voter ID front image with the state from SessionManager, epicNumber and name.
     * verified is overwritten by data.verification even when it is false, while the icon and
     * voterVerified change only when it is true; a malformed response or a network error just
     * restores the layout.
     */
    private void verifyVoterId(final Bitmap bitmap, final String nameOfVoter, final String s) {
        progressBar.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        Request<NetworkResponse> request = new MultipartRequest(Request.Method.POST, kycBaseUrl + "api/v1/kyc/verify/voterid",
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        progressBar.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        if (response != null) {
                            try {
                                String result = new String(response.data);
                                JSONObject object1 = new JSONObject(result);
                                if (!object1.getBoolean("error")) {
                                    JSONObject data = object1.getJSONObject("data");
                                    verified = data.getBoolean("verification");
                                    if (verified) {
                                        voterVerifyIcon.setImageResource(DrawableRes.ic_success);
                                        voterVerified = true;
                                    }
                                }
                            } catch (JSONException e) {
                                // malformed response is ignored
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("state", s.trim());
                // Reads the epicNumber field, which onActivityResult copies from epicNumberField
                // right before calling this method.
                params.put("epicNumber", epicNumber.trim());
                params.put("name", nameOfVoter.trim());
                return params;
            }

            @Override
            protected Map<String, MultipartRequest.FileDataPart> getFileData() {
                Map<String, MultipartRequest.FileDataPart> params = new HashMap<>();
                long imageName = System.currentTimeMillis();
                params.put("voter_image",
                        new MultipartRequest.FileDataPart(imageName + ".JPEG", toJpegBytes(bitmap)));
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 1.0f));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * Sends the collected KYC data to url with the developer headers, the form fields and the
     * chosen images. A response with error false hands over to listener.onSubmitSuccess; otherwise
     * the server message is shown, except the already-taken mobile number case, which resubmits. A
     * network error shows its message.
     */
    private void submitDetails(String url) {
        progressBar.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        Request<NetworkResponse> request = new MultipartRequest(Request.Method.POST, url,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        progressBar.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        if (response != null) {
                            try {
                                String result = new String(response.data);
                                JSONObject object1 = new JSONObject(result);
                                if (!object1.getBoolean("error")) {
                                    if (listener != null) {
                                        listener.onSubmitSuccess(KycFragment.this);
                                    }
                                } else {
                                    String message = object1.getString("message");
                                    errorMessage.setVisibility(View.VISIBLE);
                                    // Example: error true, message All fields are required, and
                                    // data.mobile_no whose first entry is the already-taken text
                                    // resubmits to the update path with the current fields; any
                                    // other data shows the whole response JSON as the error text.
                                    if (message.equalsIgnoreCase("All fields are required")) {
                                        JSONObject data = object1.getJSONObject("data");
                                        if (data.has("mobile_no")) {
                                            if ("The mobile no has already been taken.".equalsIgnoreCase(
                                                    data.getJSONArray("mobile_no").getString(0))) {
                                                submitDetails(baseUrl + "api/v1/aeps/sdk/updateAgent");
                                            } else {
                                                errorMessage.setText("" + object1.toString());
                                            }
                                        } else {
                                            errorMessage.setText("" + object1.toString());
                                        }

                                    } else {
                                        errorMessage.setText(message);
                                    }
                                    contentLayout.setVisibility(View.VISIBLE);
                                }
                            } catch (JSONException e) {
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                errorMessage.setText("" + e.getMessage());
                                contentLayout.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);
                                errorMessage.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorMessage.setText("" + error.getMessage());
                        contentLayout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorMessage.setVisibility(View.VISIBLE);
                    }
                }) {

            @Override
            protected Map<String, MultipartRequest.FileDataPart> getFileData() {
                Map<String, MultipartRequest.FileDataPart> params = new HashMap<>();
                // A voter ID sends front and back as separate parts, while a driving licence sends
                // only the front; a null bitmap is left out, and both voter parts share the same
                // timestamp file name.
                if (documentType.equalsIgnoreCase("votingcard")) {
                    long imageName = System.currentTimeMillis();
                    if (frontBitmap != null) {
                        params.put("voter_img",
                                new MultipartRequest.FileDataPart(imageName + ".JPEG", toJpegBytes(frontBitmap)));
                    }
                    if (backBitmap != null) {
                        params.put("voter_img_backside",
                                new MultipartRequest.FileDataPart(imageName + ".JPEG", toJpegBytes(backBitmap)));
                    }
                }
                if (documentType.equalsIgnoreCase("driving_licence")) {
                    long imageName = System.currentTimeMillis();
                    if (frontBitmap != null) {
                        params.put("driving_license_image",
                                new MultipartRequest.FileDataPart(imageName + ".JPEG", toJpegBytes(frontBitmap)));
                    }
                }
                // The PAN image goes with either document type whenever one was chosen.
                if (panBitmap != null) {
                    long imagename = System.currentTimeMillis();
                    params.put("pan_image",
                            new MultipartRequest.FileDataPart(imagename + ".JPEG", toJpegBytes(panBitmap)));
                }
                return params;
            }

            // Replaces the default headers with the developer key and pass from the arguments.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("developer_key", developerKey);
                params.put("developer_pass", developerPass);
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // Example for a driving licence with a confirmed individual name: handler_id,
                // pan_no, isAddressProofVerified as true or false, name, mobile_no and
                // driving_license_no; company_name and voter_id_no are left out.
                params.put("handler_id", "5");
                params.put("pan_no", panNo.trim());
                params.put("isAddressProofVerified", "" + verified);
                if (!MinksUtils.isEmpty(KycFragment.this.name)) {
                    params.put("name", KycFragment.this.name);
                }
                if (!MinksUtils.isEmpty(companyName)) {
                    params.put("company_name", companyName);
                }
                // mobileNo comes only from the arguments, so a fragment created without param3
                // cannot build this request.
                params.put("mobile_no", mobileNo.trim());
                if (documentType.equalsIgnoreCase("votingcard")) {
                    params.put("voter_id_no", epicNumber.trim());
                }
                if (documentType.equalsIgnoreCase("driving_licence")) {
                    params.put("driving_license_no", drivingLicenceNo.trim());
                }
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 1.0f));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * Decodes the image at the path that MinksUtils.resizeAndSaveImage returns for t, in
     * ARGB_8888; BitmapFactory returns null when the file cannot be decoded.
     */
    public Bitmap loadBitmap(File t) {
        String imgPath = MinksUtils.resizeAndSaveImage(t.getAbsolutePath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * Encodes at JPEG quality 100 on every call, so each upload re-compresses the bitmap instead
     * of sending the original file.
     */
    public byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Routes picker and camera results by request code: front images start the check for the
     * current documentType, PAN images start verifyPan after local validation, and back images are
     * only stored and shown. Any result other than RESULT_OK just shows a toast and leaves the
     * bitmaps as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only one branch runs, since documentType holds one value; the licence branch
                // starts extraction once the image loads, while the voter branch starts
                // verifyVoterId only if the name and EPIC number are filled in.
                case 130: { // front of the ID picked from the gallery
                    Uri selectedImage = data.getData();
                    if (documentType.equalsIgnoreCase("driving_licence")) {
                        try {
                            licenceFrontFile = new File(getPathFromUri(selectedImage));
                            frontBitmap = loadBitmap(licenceFrontFile);
                            Glide.with(this).load(frontBitmap).into(frontImage);
                            extractDrivingLicence(frontBitmap);
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "Failed! " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (documentType.equalsIgnoreCase("votingcard")) {
                        String nameOfVoter = idNameField.getText().toString();
                        epicNumber = epicNumberField.getText().toString();
                        boolean error = false;
                        if (MinksUtils.isEmpty(nameOfVoter)) {
                            idNameField.setError("Invalid Name");
                            error = true;
                        }
                        if (MinksUtils.isEmpty(epicNumber)) {
                            epicNumberField.setError("Invalid Epic number");
                            error = true;
                        }
                        try {
                            licenceFrontFile = new File(getPathFromUri(selectedImage));
                            frontBitmap = loadBitmap(licenceFrontFile);
                            Glide.with(this).load(frontBitmap).into(frontImage);
                            // Field errors still let the image be stored and shown, so a later
                            // submit can send it even though it was not checked.
                            if (!error) {
                                verifyVoterId(
                                        frontBitmap,
                                        nameOfVoter,
                                        SessionManager.getInstance(getActivity()).getState()
                                );
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "Failed! " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }

                // The back image is only sent for a voter ID, where submitDetails uses it as
                // voter_img_backside; no check runs for it.
                case 161: { // back of the ID picked from the gallery
                    Uri selectedImage = data.getData();
                    try {
                        licenceBackFile = new File(getPathFromUri(selectedImage));
                        backBitmap = loadBitmap(licenceBackFile);
                        Glide.with(this).load(backBitmap).into(backImage);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Failed! " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                // A malformed PAN or empty name marks the fields and skips verifyPan; unlike the
                // camera case, the icon and panValid are left unchanged here.
                case 110: { // PAN card picked from the gallery
                    Uri selectedImage = data.getData();
                    try {
                        panFile = new File(getPathFromUri(selectedImage));
                        panBitmap = loadBitmap(panFile);
                        Glide.with(this).load(panBitmap).into(panImage);
                        String nameOfCardHolder = panNameField.getText().toString();
                        String panNo = panNumberField.getText().toString();
                        boolean error = false;
                        if (MinksUtils.isInvalidPan(panNo)) {
                            panNumberField.setError("Invalid Pan Card number");
                            error = true;
                        }
                        if (MinksUtils.isEmpty(nameOfCardHolder)) {
                            panNameField.setError("Invalid Name");
                            error = true;
                        }
                        if (!error) {
                            verifyPan(panBitmap, nameOfCardHolder, panNo);
                        }
                    } catch (Exception e) {
                        panValid = false;
                        Toast.makeText(getActivity(), "Failed! " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                // Reads the file launchCamera stored for this code. Unlike the gallery case, the
                // voter branch does not check for empty fields before calling verifyVoterId.
                case 141: { // front of the ID taken with the camera
                    try {
                        frontBitmap = loadBitmap(licenceFrontFile);
                        Glide.with(this).load(frontBitmap).into(frontImage);
                        if (documentType.equalsIgnoreCase("driving_licence")) {
                            extractDrivingLicence(frontBitmap);
                        }
                        if (documentType.equalsIgnoreCase("votingcard")) {
                            String nameOfVoter = idNameField.getText().toString();
                            epicNumber = epicNumberField.getText().toString();
                            verifyVoterId(
                                    frontBitmap,
                                    nameOfVoter,
                                    SessionManager.getInstance(getActivity()).getState()
                            );
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Failed! " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                case 150: { // back of the ID taken with the camera
                    backBitmap = loadBitmap(licenceBackFile);
                    Glide.with(this).load(backBitmap).into(backImage);
                    break;
                }

                // Same validation as the gallery PAN case, but a malformed number also sets the
                // failure icon and clears panValid while verifyPan is skipped.
                case 111: { // PAN card taken with the camera
                    try {
                        panBitmap = loadBitmap(panFile);
                        Glide.with(this).load(panBitmap).into(panImage);
                        String nameOfCardHolder = panNameField.getText().toString();
                        String panNo = panNumberField.getText().toString();
                        boolean error = false;
                        if (MinksUtils.isInvalidPan(panNo)) {
                            panNumberField.setError("Invalid Pan Card number");
                            panVerifyIcon.setImageResource(DrawableRes.ic_un_succesful);
                            panValid = false;
                            error = true;
                        }
                        if (MinksUtils.isEmpty(nameOfCardHolder)) {
                            panNameField.setError("Enter name as per pancard");
                            error = true;
                        }

                        if (!error) {
                            verifyPan(panBitmap, nameOfCardHolder, panNo);
                        }
                    } catch (Exception e) {
                        panValid = false;
                        Toast.makeText(getActivity(), "Failed! " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

            }
        } else {
            // Covers every request code, so cancelling the camera also lands here while the file
            // field still holds the File assigned in launchCamera.
            Toast.makeText(getActivity(), "You have not select any image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fails fast at attach time when the host cannot receive the submit and back callbacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof KycListener) {
            listener = (KycListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement OnFragmentInteractionListener"
            );
        }
    }

    /**
     * Handles the next and back buttons. Next copies and trims the three number fields, checks the
     * PAN format and the number for the chosen document, and calls submitDetails only when nothing
     * failed.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.next) {
            panNo = panNumberField.getText().toString();
            drivingLicenceNo = drivingNumberField.getText().toString();
            epicNumber = epicNumberField.getText().toString();
            panNo = panNo.trim();
            drivingLicenceNo = drivingLicenceNo.trim();
            epicNumber = epicNumber.trim();

            boolean error = false;
            // Because the else branch sets panValid to true whenever the format passes, the later
            // panValid check only fires for a malformed number, whatever the server check decided
            // earlier.
            if (MinksUtils.isInvalidPan(panNo)) {
                panNumberField.setError("Invalid Pan Card number");
                error = true;
                panValid = false;
                panVerifyIcon.setImageResource(DrawableRes.ic_un_succesful);
            } else {
                panVerifyIcon.setImageResource(DrawableRes.ic_success);
                panValid = true;
            }
            // Example: documentType driving_licence with an empty licence field sets an error and
            // stops the submit, while an empty EPIC field is ignored for that type.
            if (documentType.equalsIgnoreCase("driving_licence") && MinksUtils.isEmpty(
                    drivingLicenceNo
            )
            ) {
                drivingNumberField.setError("Invalid Driving Licence number");
                error = true;
            }

            if (documentType.equalsIgnoreCase("votingcard") && MinksUtils.isEmpty(
                    epicNumber
            )
            ) {
                epicNumberField.setError("Invalid Epic Number");
                error = true;
            }
            if (!panValid) {
                panVerifyIcon.setImageResource(DrawableRes.ic_un_succesful);
                error = true;
            }
            if (!error) {
                submitDetails(baseUrl + "api/v1/aeps/sdk/updateAgent");
            }
        }
        // Back only notifies the host through onBackRequested; this fragment keeps its state.
        if (v.getId() == IdRes.back) {
            if (listener != null) {
                listener.onBackRequested(this);
            }
        }
    }

    /**
     * Arguments are optional here, but without them the developer fields and mobileNo stay null
     * for submitDetails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            developerKey = getArguments().getString(ARG_PARAM1);
            developerPass = getArguments().getString(ARG_PARAM2);
            mobileNo = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Binds the views, forces upper-case input, sets the initial layout for the driving
        // licence default and installs the tile and radio listeners.
        View view = layoutInflater.inflate(LayoutRes.fragment_kyc, viewGroup, false);

        backImage = view.findViewById(IdRes.img_back);
        panImage = view.findViewById(IdRes.img_pan);
        frontImage = view.findViewById(IdRes.img_front);
        progressBar = view.findViewById(IdRes.progressbar);
        errorMessage = view.findViewById(IdRes.txt_error_message);
        contentLayout = view.findViewById(IdRes.linearlayout);

        panVerifyIcon = view.findViewById(IdRes.img_pan_verify_check_icon);
        idVerifyIcon = view.findViewById(IdRes.img_ID_verify_check_icon);
        voterVerifyIcon = view.findViewById(IdRes.img_v_verify_check_icon);

        panNumberField = view.findViewById(IdRes.edt_pancard_number);
        epicNumberField = view.findViewById(IdRes.edt_epic_numbers);
        drivingNumberField = view.findViewById(IdRes.edt_driving_number);

        RadioButton drivingRadio = view.findViewById(IdRes.radio_driving);
        RadioButton votingRadio = view.findViewById(IdRes.radio_voter_id);

        documentGroup = view.findViewById(IdRes.radioGroup);
        panTypeGroup = view.findViewById(IdRes.radioGroup2);
        drivingLayout = view.findViewById(IdRes.linear_dl);
        epicLayout = view.findViewById(IdRes.linear_epic_number);
        idNameField = view.findViewById(IdRes.edt_name_as_per_ID);
        panNameField = view.findViewById(IdRes.edt_name_as_per_pan);
        idLabel = view.findViewById(IdRes.label_id);
        panLabel = view.findViewById(IdRes.label_pan);

        panNumberField = view.findViewById(IdRes.edt_pancard_number);
        // setFilters replaces any filters the layout declared, leaving only AllCaps on each field.
        panNameField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        panNumberField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        epicNumberField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        drivingNumberField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        idNameField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        SessionManager.getInstance(getActivity()).getSession();

        final TextView voterLabel = view.findViewById(IdRes.txt_voting_label);
        final TextView dlLabel = view.findViewById(IdRes.txt_driving_licence_label);
        RelativeLayout frontLayout = view.findViewById(IdRes.relative_layout_front);
        final RelativeLayout backLayout = view.findViewById(IdRes.relative_layout_back);
        RelativeLayout panLayout = view.findViewById(IdRes.relative_layout_pancard);

        // Matches the default documentType of driving_licence: the EPIC field and back-image tile
        // stay hidden until the voter radio is chosen.
        epicLayout.setVisibility(View.GONE);
        voterLabel.setVisibility(View.GONE);
        drivingLayout.setVisibility(View.VISIBLE);
        dlLabel.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.GONE);

        // Each tile passes its side letter to showImageChooser, which maps it to gallery and
        // camera request codes; without all permissions it requests them instead.
        frontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activeSide = "F";
                if (checkPermissions()) {
                    showImageChooser("F");
                } else {
                    requestPermissions();
                }
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activeSide = "B";
                if (checkPermissions()) {
                    showImageChooser("B");
                } else {
                    requestPermissions();
                }
            }
        });
        panLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activeSide = "P";
                if (checkPermissions()) {
                    showImageChooser("P");
                } else {
                    requestPermissions();
                }
            }
        });

        // Switching document type changes documentType and the visible fields and labels but keeps
        // images and verification flags already collected for the other type.
        documentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == IdRes.radio_driving) {
                    documentType = "driving_licence";
                    drivingLayout.setVisibility(View.VISIBLE);
                    dlLabel.setVisibility(View.VISIBLE);
                    epicLayout.setVisibility(View.GONE);
                    voterLabel.setVisibility(View.GONE);
                    backLayout.setVisibility(View.GONE);
                    idLabel.setText("Enter Name (as per Driving Licence)");
                    idNameField.setHint("Enter Name (as per Driving Licence)");
                } else if (i == IdRes.radio_voter_id) {
                    documentType = "votingcard";
                    drivingLayout.setVisibility(View.GONE);
                    dlLabel.setVisibility(View.GONE);
                    epicLayout.setVisibility(View.VISIBLE);
                    voterLabel.setVisibility(View.VISIBLE);
                    backLayout.setVisibility(View.VISIBLE);
                    idLabel.setText("Enter Name (as per Voting ID)");
                    idNameField.setHint("Enter Name (as per Voting ID)");
                }
            }
        });

        // Sets the pan_type that verifyPan sends and that PanConfirmListener checks; a check
        // already done under the other type is not repeated.
        panTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == IdRes.radio_indiviaual) {
                    panType = "individualPan";
                    panLabel.setText("Enter Name (as per Pan)");
                } else if (i == IdRes.radio_business) {
                    panType = "businessPan";
                    panLabel.setText("Enter Business Name (as per Pan)");
                }
            }
        });

        return view;
    }

    /**
     * Drops the host and button references so nothing outlives the attachment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        nextButton = null;
        backButton = null;
    }

    /**
     * Unwiring here means button clicks are ignored while the fragment is not resumed; it relies
     * on onViewCreated having found both buttons.
     */
    @Override
    public void onPause() {
        super.onPause();
        nextButton.setOnClickListener(null);
        backButton.setOnClickListener(null);
    }

    /**
     * onViewCreated runs before onResume in the fragment lifecycle, so both buttons are non-null
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        nextButton = view.findViewById(IdRes.next);
        backButton = view.findViewById(IdRes.back);
    }

    /**
     * Offers Gallery or Camera and turns the side letter into a request code: F gives 130 or 141,
     * B gives 161 or 150 and P gives 110 or 111. Example: side B with Camera starts
     * launchCamera(150), which stores licenceBackFile, and onActivityResult with code 150 loads
     * it.
     */
    public void showImageChooser(final String side) {
        CharSequence[] options = {"Gallery", "Camera"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog cannot be dismissed by tapping outside, so the user must pick an option or
        // press Cancel.
        builder.setCancelable(false);
        builder.setTitle("Select your option:");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // An unknown side leaves the code at 0, which matches no case in onActivityResult.
                int requestcode = 0;
                if (item == 0) {
                    switch (side) {
                        case "F":
                            requestcode = 130;
                            break;
                        case "B":
                            requestcode = 161;
                            break;
                        case "P":
                            requestcode = 110;
                            break;
                    }
                    pickImage(requestcode);
                }
                if (item == 1) {
                    switch (side) {
                        case "F":
                            requestcode = 141;
                            break;
                        case "B":
                            requestcode = 150;
                            break;
                        case "P":
                            requestcode = 111;
                            break;
                    }
                    launchCamera(requestcode);
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface KycListener {
        /**
         * Called only after the update endpoint answers with error false.
         */
        void onSubmitSuccess(Fragment fragment);

        /**
         * Called when the back button is clicked while the fragment is resumed.
         */
        void onBackRequested(Fragment fragment);
    }

    /**
     * Argument keys shared by newInstance and onCreate: key, pass and mobile number in that order.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
}
