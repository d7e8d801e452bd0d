package in.shinepe;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import in.brironia.R;

/**
 * The Scan & Pay item of the drawer. Its layout (activity_scan_and_pay, bound by EmptyBindingImpl)
 * has no views the code looks up: the page only tells that the service is to come.
 */
public class ScanAndPayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_scan_and_pay);
    }
}
