/*
 * Dialog fragment that shows a web page with a title and a back button, taking "url" and "title"
 * from its arguments. onCreateView builds the views and installs clients that show the progress
 * bar while a page loads and hide it when it finishes. onResume loads the url each time the
 * fragment resumes. The back button dismisses through finishFragment.
 */
package app.audio.autoconnect;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.brivivel.zoom.R;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMDynTextSizeTextView;

public class WebViewFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Value the bar is reset to when a page starts and whenever the reported progress falls
     * outside 1 to 99.
     */
    public static final int INITIAL_PROGRESS = 0;
    public WebView webView;
    /**
     * Set in onCreateView and read in onResume, so the view must be created before the first
     * resume loads anything.
     */
    public String url;
    public ZMDynTextSizeTextView titleView;
    public Button closeButton;
    public ProgressBar progressBar;
    public String title;

    @Override
    public void dismiss() {
        // Dismissal goes through finishFragment(true) instead of the default dialog dismiss.
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.zm_webview, null);
        webView = (WebView) view.findViewById(R.id.webviewPage);
        titleView = (ZMDynTextSizeTextView) view.findViewById(R.id.txtTitle);
        closeButton = (Button) view.findViewById(R.id.btnBack);
        progressBar = (ProgressBar) view.findViewById(R.id.webLoadingProgress);
        Bundle bundle = getArguments();
        url = bundle.getString("url");
        title = bundle.getString("title");
        titleView.setText(title);
        closeButton.setOnClickListener(this);
        // Stays hidden until onPageStarted shows it.
        progressBar.setVisibility(View.GONE);
        // isInEditMode is true only in a layout editor, where the settings are skipped. At
        // runtime, JavaScript and content access are off, while zoom and automatic image loading
        // are on.
        if (!view.isInEditMode()) {
            webView.getSettings().setAllowContentAccess(false);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setLoadsImagesAutomatically(true);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                progressBar.setVisibility(View.VISIBLE);
                // Resetting at the start keeps the previous page's value from showing.
                progressBar.setProgress(WebViewFragment.INITIAL_PROGRESS);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
               super.onProgressChanged(webView, newProgress);
               updateProgress(newProgress);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null && !TextUtils.isEmpty(url)) {
            // Loads the page on every resume, so returning to the fragment reloads the page.
            webView.loadUrl(url);
        }
    }

    public final void updateProgress(int progress) {
        // Only values from 1 to 99 are shown. For example, 45 sets 45, while 0 or 100 resets the
        // bar to 0, and onPageFinished then hides it.
        if (progress < 100 && progress > 0) {
            progressBar.setProgress(progress);
        } else {
            progressBar.setProgress(WebViewFragment.INITIAL_PROGRESS);
        }
    }

}
