/*
 * Shows a list of quotes from the shared database and opens the detail screen for a tapped row.
 * onCreate connects appInfo.db, sets the title and the click handler, and adds the banner. The
 * list is filled in onResume, so it is queried again each time the screen comes back. The data
 * field holds the same list the adapter was built from, and the click handler indexes into it, so
 * the two must stay together. Every extra is read through getIntent().getExtras(), which must not
 * be null.
 */
package ixmerex.app.hayyootaa.oromo_Apps.Afaan_oromoo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.Data.idiom;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Lists the quotes: every one for the "CatID" extra 888889, only the bookmarked ones for 888888.
 * The title comes from "CatName"; a row opens Activity_Detail_Text.
 */
public class Activity_Category12 extends Activity {
	
	private TextView txtTitle;
	private ListView lstList;
	private ArrayList<idiom> data;
	
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 // Must come before setContentView, because Android rejects window features requested
		 // after the content is set.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 
		 setContentView(R.layout.activity_category12);
		 
		 // Opens appInfo.db only if no connection exists yet; loadData, run later from onResume,
		 // depends on it.
		 appInfo.connectData(this);
		 
		 txtTitle = findViewById(R.id.txtTitle);
		 txtTitle.setText(getIntent().getExtras().getString("CatName"));
		 
		 lstList = findViewById(R.id.lstList);
		 lstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 @Override
			 public void onItemClick(AdapterView<?> a, View v, int i, long id) {
				 // i is a position in data, which is the same list handed to the adapter in
				 // loadData, so the row and the quote match.
				 showDetail(data.get(i));
			 }
		 });
		 
		 loadAd();
	}
	
	// Runs from onResume, so a bookmark flipped on the detail screen shows on return.
	private void loadData(){
		// Only 888888 narrows the list to bookmarks. Any other value lists every quote, such as
		// 888889, or a missing CatID, which getInt reads as 0.
		if(getIntent().getExtras().getInt("CatID") == 888888)
		{
			data = appInfo.db.getIdioms_Favorite();
		}
		else
		{
			data = appInfo.db.getIdioms_All();
		}
		// A new adapter on each resume replaces the old rows with the freshly queried list.
		lstList.setAdapter(new CategoryAdapter(this, R.layout.activity_category12_row, data));
	}
	
	private void showDetail(idiom pIdiom) {
		Intent activity = new Intent(this, Activity_Detail_Text.class);
		activity.putExtra("Idiom", pIdiom.idiom);
		activity.putExtra("Favorite", pIdiom.favorite);
		activity.putExtra("iID", pIdiom.id);
		// The KeyBack_ extras carry CatID, CatName and MenuID to the detail screen so it can
		// reopen this same list.
		activity.putExtra("KeyBack_CatID", getIntent().getExtras().getInt("CatID"));
		activity.putExtra("KeyBack_CatName", getIntent().getExtras().getString("CatName"));
		activity.putExtra("KeyBack_MenuID", getIntent().getExtras().getString("MenuID"));
		startActivity(activity);
	}
	
	private class CategoryAdapter extends ArrayAdapter<idiom> {

        private ArrayList<idiom> items;

        public CategoryAdapter(Context context, int textViewResourceId, ArrayList<idiom> items) {
                super(context, textViewResourceId, items);
                this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;
                // Inflates only when there is no recycled row to reuse.
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.activity_category12_row, null);
                }
                idiom o = items.get(position);
                if (o != null) {
                        TextView tt = v.findViewById(R.id.toptext);
                        // Each row shows only the quote text; the definition and example are left
                        // to the detail screen.
                        tt.setText(o.idiom);
                }
                return v;
        }
}
	
	private void loadAd(){
		// Create the adView
		LinearLayout adViewContainer= findViewById(R.id.adViewContainerMain);
		 
		adView = new AdView(this);		
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		// The listener is set before loadAd, so a failure reported during loadAd itself still
		// hides the banner; with this AdView every load fails at once.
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
		
		// The banner starts visible; onAdFailedToLoad switches it to GONE, which takes no layout
		// space.
		adView.setVisibility(View.VISIBLE);
		adViewContainer.addView(adView);
		
		// Initiate a request to load an ad.
		adView.loadAd(new AdRequest.Builder().build());
	}
	
	/** Called when returning to the activity */
	  @Override
	  public void onResume() {
	    super.onResume();
	    loadData();
	    // adView is set in onCreate through loadAd; the null checks guard these calls if it was
	    // never created.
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
