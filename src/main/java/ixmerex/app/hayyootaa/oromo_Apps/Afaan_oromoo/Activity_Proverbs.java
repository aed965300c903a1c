/*
 * Lists every proverb with its meanings and narrows the list as the user types. onCreate loads all
 * rows once into data. Each text change calls loadData(true), which builds a new adapter over
 * filterData's result, while loadData(false) shows data unfiltered. clear_click empties the search
 * box and restores the full list, and a banner ad added in loadAd follows the activity lifecycle.
 */
package ixmerex.app.hayyootaa.oromo_Apps.Afaan_oromoo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.Data.proverb;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Activity_Proverbs extends Activity {
	 
	private EditText txtSearch;
	private TextView txtTitle;
	/**
	 * The full list, loaded once in onCreate. filterData only reads it, so the complete set is
	 * always available to restore.
	 */
	private ArrayList<proverb> data;
	private ListView lstList;
	
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 
		 setContentView(R.layout.activity_proverbs);
		 txtSearch = findViewById(R.id.txtSearch);
		 txtTitle = findViewById(R.id.txtTitle) ;
	         
	        // Called before getProverbs_All reads through appInfo.db.
	        appInfo.connectData(this);
	        
	        txtTitle.setText(getIntent().getExtras().getString("MenuName"));
	                
	        data = appInfo.db.getProverbs_All();
	        
	        lstList = findViewById(R.id.lstList); 
	        
	        loadData(false);
	        
	        txtSearch.addTextChangedListener(new TextWatcher() {


				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count){
					
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					
				}

				// Refilters after every edit, including the empty text that clear_click sets.
				@Override
				public void afterTextChanged(Editable s) {
					loadData(true);
				}
	         });
	        
			loadAd();
	}
	
	
	/**
	 * true filters by the current search text; false binds the whole list directly.
	 */
	private void loadData(boolean pFilterRequire){
		if(pFilterRequire)
		{
			try
			{
				lstList.setAdapter(new CategoryAdapter(this, R.layout.activity_category12_row, filterData(txtSearch.getText().toString())));
			}
			catch(Exception ex)
			{
				
			}
		}else
		{
			lstList.setAdapter(new CategoryAdapter(this, R.layout.activity_category12_row, data));
		}
		
	}
	
	/**
	 * Case-insensitive substring match on Proverb. A blank or all-space query returns data itself
	 * rather than a copy. Otherwise the query is lowercased but not trimmed, so "an" matches "Man"
	 * while " an" with a leading space does not.
	 */
	private ArrayList<proverb> filterData(String pCondition)
	{
		ArrayList<proverb> tmp;
		
		if(pCondition.trim().length() == 0)
		{
			tmp = data;
		}
		else
		{
			tmp = new ArrayList<proverb>();
			for (proverb i : data) {
			    if (i.Proverb.toLowerCase().contains(pCondition.toLowerCase())) {
			        tmp.add(i);
			    }
			}
		}
	    return tmp;
	}
	
	/**
	 * Shows each proverb as a bold blue heading above a Meanings label and its text, both parsed
	 * as HTML. Recycled rows are reused instead of inflating new ones.
	 */
	private class CategoryAdapter extends ArrayAdapter<proverb> {

        private ArrayList<proverb> items;

        public CategoryAdapter(Context context, int textViewResourceId, ArrayList<proverb> items) {
                super(context, textViewResourceId, items);
                this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.activity_verbs_rows, null);
                }
                proverb o = items.get(position);
                if (o != null) {
                        TextView tt = v.findViewById(R.id.toptext);
                        tt.setText(Html.fromHtml("<b><font color='#296ea7'>" + o.Proverb + "</font></b>"));
                        
                        tt = v.findViewById(R.id.bottomtext);
                        tt.setText(Html.fromHtml("<b>Meanings:</b>" + "<br>" + o.Meanings)); 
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
		 * setText("") already fires afterTextChanged, which filters with an empty query and gets
		 * the full list. loadData(false) then binds the full list once more.
		 */
		public void clear_click(View pView){
			txtSearch.setText("");
			loadData(false);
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
