package com.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.TimerTask;

public class sendpregunta extends AppCompatActivity {
	
private WebView webView1;
private ProgressBar progressBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sendpregunta);
		
		//////////////////////////////web//////////////////////////////
		
		webView1 = (WebView) this.findViewById(R.id.webView1);
        // The cache is cleared, the app cache is disabled and the no-cache mode is set, so every
        // load fetches the form from the network.
        webView1.clearCache(true);
        webView1.getSettings().setAppCacheEnabled(false);
        webView1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript is enabled so the form page's scripts can run.
        webView1.getSettings().setJavaScriptEnabled(true);
        
        
        webView1.loadUrl("https://questions.example/PreguntasCapciosasParaAndroid/userformpreg.php");
        webView1.setWebViewClient(new Actividad2Client());
        // Deletes the WebView's database files by name from the app's storage; if a file is
        // missing, deleteDatabase just returns false.
        deleteDatabase("webview.db");
		deleteDatabase("webviewCache.db");
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		webView1.setWebChromeClient(new WebChromeClient() {public void onProgressChanged(WebView view, int progress) {
			// progress runs 0–100. The window progress scale is 0–10000, so it is multiplied by
			// 100 (50 gives 5000). The bar is reset to 0 and then incremented by progress so it
			// shows the current value. At 100 the bar is hidden and the cache is wiped again.
			progressBar.setProgress(0);progressBar.setVisibility(View.VISIBLE);sendpregunta.this.setProgress(progress * 100);progressBar.incrementProgressBy(progress);if (progress == 100) {progressBar.setVisibility(View.GONE);webView1.clearCache(true);deleteDatabase("webview.db");deleteDatabase("webviewCache.db");}}});
		webView1.clearCache(true);  
		// On a down or up event the view requests focus if it lacks it; returning false lets the
		// WebView still handle the touch itself.
		webView1.setOnTouchListener(new View.OnTouchListener() {            
		    @Override            
		    public boolean onTouch(View v, MotionEvent event) {   
		 
		        switch (event.getAction()) {                  
		        case MotionEvent.ACTION_DOWN:                    
		        case MotionEvent.ACTION_UP:                       
		            if (!v.hasFocus()) {                            
		                v.requestFocus();                        
		            }                        
		            break;            
		        }            
		        return false;        
		    }    
		});

	}
	@Override
	protected void onPause() {
		// Leaving the screen wipes the cache and the databases again.
		super.onPause();webView1.clearCache(true);deleteDatabase("webview.db");deleteDatabase("webviewCache.db");
	} 
	
	/**
	 * Sends message 0 from the timer thread to handler, so the screen change runs on the main
	 * thread.
	 */
	class ScheduledTaskWithHandeler extends TimerTask {public void run() {handler.sendEmptyMessage(0);}}
	final Handler handler = new Handler() {@Override public void handleMessage(Message msg) {
		// Starts home with "publi" set to "publion" and finishes this screen.
		Intent i = new Intent(sendpregunta.this, home.class);i.putExtra("publi", "publion");
		startActivity(i);
		finish();}};
	
	
	
	private class Actividad2Client extends WebViewClient {
		@Override
    	public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url != null && url.startsWith("http://")) {
			view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return true;} else {
			return false;}}}
	//---------menu------------------SETTINGS CUANDO SE LANZA LA APP SETTING------------------
	
	@Override
   public boolean onCreateOptionsMenu (Menu menu) {
      // Inflate the menu; this adds items to the action bar if it is present.
      getMenuInflater().inflate(R.menu.main, menu);
      return true;
   }
   
   //--------settings--------------SETTINGS CUANDO SE A CEPTA EL SETTINGS----------------------
   
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Handle action bar item clicks here.
      int id = item.getItemId();
      // The settings item is consumed with no action.
      if (id == R.id.action_settings) {

        return true;
     }
     return super.onOptionsItemSelected(item);
   }
   
   //---------menu------------------SETTINGS----------------
   @Override
   public boolean onKeyDown(int keyCode,KeyEvent event) {
   // The hardware menu key is swallowed, so no menu opens.
   if (keyCode == KeyEvent.KEYCODE_MENU) {

       return true; 
   } 
   return super.onKeyDown(keyCode,event);
   }
}
