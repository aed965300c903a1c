/*
 * Shows the detail screen for one idiom. onCreate reads the launching Intent's extras: the Idiom
 * title, a Favorite flag, iID, and KeyBack_* values used for going back. It then loads the
 * matching rows through appInfo and binds them to the list through CategoryAdapter. The favorite
 * icon's tag holds "1" or "0" and is the state favorite_click flips, so the tag and the image must
 * change together. A banner ad is built in loadAd, and the lifecycle methods pass resume, pause
 * and destroy on to it.
 */
package ixmerex.app.hayyootaa.oromo_Apps.Afaan_oromoo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.Data.idiom;
import com.app.Data.rule;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Activity_Detail_Text extends Activity {
	
	private TextView txtTitle;
	private ListView lstList ;
	private AdView adView;
	private ImageView imgFavorite;
	
	/**
	 * Rows returned for the iID extra. They are set in onCreate before loadData binds them, so
	 * loadData must not run earlier.
	 */
	private ArrayList<idiom> data;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.activity__detail__text);
        
        // Called ahead of every appInfo.db use in this class.
        appInfo.connectData(this);
        
        txtTitle = findViewById(R.id.txtTitle); 
        txtTitle.setText(getIntent().getExtras().getString("Idiom"));
         
        imgFavorite = findViewById(R.id.imgFavorite); 
        
    	
        // A Favorite extra of "1", in any case, shows the filled icon, and any other value shows
        // the empty one. The tag records the same choice so favorite_click can read it on the
        // first tap.
        if(getIntent().getExtras().getString("Favorite").equalsIgnoreCase("1"))
        {
            imgFavorite.setTag ("1");
        	imgFavorite.setImageResource(R.drawable.favorite);
        }
        else
        {
        	imgFavorite.setTag("0");
            imgFavorite.setImageResource(R.drawable.infavorite);
        }
        
        // iID arrives as an int, but the lookup takes a string, so 42 is passed as "42".
        data = appInfo.db.getIdiom_ByID(Integer.toString(getIntent().getExtras().getInt("iID")));  
        
        lstList = findViewById(R.id.lstList); 
        
        loadData();
        
        loadAd();
        
    }
	
	/**
	 * Reads the current state from the view's tag rather than asking the store. Tag "1" becomes
	 * "0" with bookmark(iID, false); any other tag becomes "1" with bookmark(iID, true). The
	 * image, the tag and the stored flag all change in one tap, so the next tap reads the right
	 * state.
	 */
	public void favorite_click(View pView){
		if(pView.getTag().toString().equalsIgnoreCase("1"))
		{
			((ImageButton)pView).setImageResource(R.drawable.infavorite);
			pView.setTag("0");
			appInfo.db.bookmark(getIntent().getExtras().getInt("iID"), false);
		}
		else
		{
			((ImageButton)pView).setImageResource(R.drawable.favorite);
			pView.setTag("1");
			appInfo.db.bookmark(getIntent().getExtras().getInt("iID"), true);
		}
		
	}
	
	private void loadData(){
		try
		{
			// Wraps data in CategoryAdapter. The same row layout is what getView inflates for new
			// rows.
			lstList.setAdapter(new CategoryAdapter(this, R.layout.activity_detail_text_row, data));
		}
		catch(Exception ex)
		{
			
		}
	}
	
	private void showCategoryDetail(rule pRule) {
	     
	    } 
	
	/**
	 * Renders each idiom as a bold blue heading above its definition and example, with both
	 * strings parsed as HTML.
	 */
	private class CategoryAdapter extends ArrayAdapter<idiom> {

        private ArrayList<idiom> items;

        public CategoryAdapter(Context context, int textViewResourceId, ArrayList<idiom> items) {
                super(context, textViewResourceId, items);
                this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when the list passes one in, and inflates a fresh row
                // only when convertView is null.
                View v = convertView;
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.activity_detail_text_row, null);
                }
                idiom o = items.get(position);
                if (o != null) {
                        TextView tt = v.findViewById(R.id.toptext);
                        tt.setText(Html.fromHtml("<b><font color='#296ea7'>" + o.idiom + "</font></b>")); 
                        
                        tt = v.findViewById(R.id.bottomtext); 
                        // The two br tags leave a blank line between the definition and the
                        // example.
                        tt.setText(Html.fromHtml(o.define + "<br><br>" + o.ex)); 
                }
                return v;
        }
}
	
	/**
	 * Creates a banner, adds it to adViewContainerMain and requests an ad. The listener shows the
	 * banner once an ad loads and removes it from the layout with GONE if loading fails.
	 */
	private void loadAd(){
		// Create the adView
		LinearLayout adViewContainer= findViewById(R.id.adViewContainerMain);
		 
		adView = new AdView(this);		
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		adView.setAdListener(new AdListener() {
			  @Override
			  public void onAdLoaded() {
				  adView.setVisibility(View.VISIBLE);
			  }
			  @Override
			  public void onAdFailedToLoad(int errorCode) {
				  adView.setVisibility(View.GONE);
			  }
		});
		
		adView.setVisibility(View.VISIBLE);
		adViewContainer.addView(adView);
		
		// Initiate a request to load an ad.
		adView.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * Opens Activity_Category12 with the KeyBack_* extras this screen received, passed on under
	 * the keys CatID, CatName and MenuID.
	 */
	public void returnMain_Click(View pView){
		Intent activity = new Intent(this, Activity_Category12.class);
		activity.putExtra("CatID", getIntent().getExtras().getInt("KeyBack_CatID")); 
		activity.putExtra("CatName", getIntent().getExtras().getString("KeyBack_CatName")); 
		activity.putExtra("MenuID", getIntent().getExtras().getString("KeyBack_MenuID"));
		startActivity(activity);
	}
	
	/** Called when returning to the activity */
	  @Override
	  public void onResume() {
	    super.onResume();
	    // adView stays null until loadAd has run in onCreate, so each lifecycle hook checks it
	    // before forwarding.
	    if (adView != null) {
	      adView.resume();
	    }
	  }

	  /** Called when leaving the activity */
	  @Override
	  public void onPause() {
	    if (adView != null) {
	      adView.pause();
	    }
	    super.onPause();
	  }

	  /** Called before the activity is destroyed */
	  @Override
	  public void onDestroy() {
	    if (adView != null) {
	      adView.destroy();
	    }
	    super.onDestroy();
	  }


}
