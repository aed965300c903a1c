/*
 * Runs the app's home screen. onCreate creates an app folder on external storage if it is missing
 * and copies the bundled database from assets into the app's files directory on first run. It then
 * sets up the banner ad, the menu list and the interstitial ad. A tap stores the chosen MenuItem
 * in selectedMenu: if an interstitial is loaded it is shown and its close callback opens the
 * destination, otherwise showMenuItem runs at once. showMenuItem turns the item's menuID into an
 * Intent for an in-app screen or a store page, and the banner follows the activity lifecycle
 * through onResume, onPause and onDestroy.
 */
package ixmerex.app.hayyootaa.oromo_Apps.Afaan_oromoo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.Data.MenuItem;
import com.app.Data.category12;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Activity_Main extends Activity {
	
	private ListView lstList ;
	/**
	 * Created by initInterstitialAds at the end of onCreate. The click listener uses it only on a
	 * tap, after onCreate has returned, so it is set by then.
	 */
	private InterstitialAd mInterstitialAd;
	private AdView adView;
	private ArrayList<MenuItem> data;
	/**
	 * Set by the click listener before any interstitial shows, and read by showMenuItem, possibly
	 * later from onAdClosed. It must therefore hold the tapped item for as long as the ad is on
	 * screen.
	 */
	private MenuItem selectedMenu;
	private category12 last;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(R.layout.activity_main);
		 
		 
		 //Create the app folder on external storage
		 File dir = new File(Environment.getExternalStorageDirectory() + "/" + appInfo.EXTERNAL_PATH);
	         // mkdirs also creates any missing parent folders.
	         if (!dir.exists()) {
	                 dir.mkdirs();
	         }
	         	         
	         //Copy the Databse to the phone from the assets folder
	         Context mycontext = getApplicationContext();
	         // The database goes into the app's private files directory under the same file name
	         // as the bundled asset.
	         String DestinationFile = mycontext.getFilesDir().getPath() + File.separator + "EnglishIdioms_20160201.db";
	         File Database = new File(DestinationFile);
	         // The copy runs only when the file is absent, so later starts never overwrite an
	         // existing database.
	         if (!Database.exists()) {	         
	                 try {
	                         CopyFromAssetsToStorage(mycontext, "css/css5/EnglishIdioms_20160201.db" , DestinationFile); 
	                 }
	                 catch (IOException e) {
	                         // A failed copy is logged and its part file removed, so the next
	                         // start copies again; startup carries on without the file.
	                         e.printStackTrace();
	                         Database.delete();
	                 }	         
	         }
	         
	         setupAd(); //Load the main add banner on the main page 
	         
	         // createMenu has to run before the listener is attached, because it is what assigns
	         // lstList.
	         createMenu(); //Load main menus
	              
	         lstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
		        public void onItemClick(AdapterView<?> a, View v, int i, long id) {
				 
		             selectedMenu = (MenuItem)lstList.getItemAtPosition(i);		             		            		    
	            		// When no interstitial is ready the screen opens at once; otherwise
	            		// opening waits for onAdClosed.
	            		if (mInterstitialAd.isLoaded()) {
		              		mInterstitialAd.show();
		              	}
	             			else{
		              		showMenuItem(); //Show the menu based on the menu id
	             		 		}
		         }
		    });
	         
	initInterstitialAds(); //Prepare the interstitial ad
	         
	}
	 
	/**
	 * Picks a destination from selectedMenu.menuID. Most branches start an in-app activity with a
	 * title plus a MenuID, CatID or Type extra, while 98 and 99 open store pages through market:
	 * URIs. A null selection does nothing.
	 */
	private void showMenuItem() {
		if(selectedMenu!=null){
			if(selectedMenu.menuID == "1")
			{
				   Intent activity = new Intent(this, Activity_Category1.class);
				   activity.putExtra("MenuID", "1");				   
				   activity.putExtra("MenuName", "Jechoota Hayyoota Oromoo");
				   startActivity(activity);
			}
			else if(selectedMenu.menuID == "2")
			{ 
				   // The two Activity_Category12 branches differ only in CatID: 888889 for ID 2
				   // and 888888 for ID 3. Both pass MenuID "0".
				   Intent activity = new Intent(this, Activity_Category12.class);
				   activity.putExtra("MenuID", "0");
				   activity.putExtra("CatID", 888889);
				   activity.putExtra("CatName", "Jechoota Hayyoota Oromoo"); 
				   startActivity(activity);
			}
			else if(selectedMenu.menuID == "3")
			{
				   Intent activity = new Intent(this, Activity_Category12.class);
			        activity.putExtra("MenuID", "0");
				   activity.putExtra("CatID", 888888);
				   activity.putExtra("CatName", "Jechoota Hayyoota Oromoo"); 
				   startActivity(activity);
			}
			else if(selectedMenu.menuID == "4")
			{
				   Intent activity = new Intent(this, Activity_Proverbs.class);
				   activity.putExtra("MenuID", "4");
				   activity.putExtra("MenuName", "Arabic ---> Oromoo Dictionarys");
				   startActivity(activity);
			}
				else if(selectedMenu.menuID == "13")
			{
				   // Activity_Verbs is started by three branches, which differ only in the title
				   // and the Type extra: 3, 1 or 2.
				   Intent activity = new Intent(this, Activity_Verbs.class);
				   activity.putExtra("MenuName", "Oromoo - Engish Dictionary");				   
				   activity.putExtra("Type", 3);
				   startActivity(activity);
			}			
			else if(selectedMenu.menuID == "14")
			{
				   Intent activity = new Intent(this, Activity_Slangs.class);			   
				   activity.putExtra("MenuID", "14");			
				   activity.putExtra("MenuName", "Engish --> Oromoo --> Arabic Dictionary");
				   startActivity(activity);
			}
					else if(selectedMenu.menuID == "10")
			{
				   Intent activity = new Intent(this, Activity_Verbs.class);
				   activity.putExtra("MenuName", "Oromoo - English Dictionary ");				   
				   activity.putExtra("Type", 1);
				   startActivity(activity);
			}
				else if(selectedMenu.menuID == "11")
			{
				   Intent activity = new Intent(this, Activity_Verbs.class);
				   activity.putExtra("MenuName", "Most Common Irregular Verb");				   
				   activity.putExtra("Type", 2);
				   startActivity(activity);
			}
			else if(selectedMenu.menuID == "12")
			{
				   Intent activity = new Intent(this, Activity_Words.class);
				   activity.putExtra("MenuName", "Nous - Verbs - Adjectives - Adverbs");
				   startActivity(activity);
			}
			else if(selectedMenu.menuID == "5")
			{
				   // Menu IDs 5 and 6 pass MenuID "6" and "7" onward, each one higher than its own
				   // ID.
				   Intent activity = new Intent(this, Activity_Category1.class);
				   activity.putExtra("MenuID", "6");
				   activity.putExtra("MenuName", "Idioms Quizzes");
				   startActivity(activity);
			}
				else if(selectedMenu.menuID == "6")
			{
				   Intent activity = new Intent(this, Activity_Category1.class);
				   activity.putExtra("MenuID", "7");
				   activity.putExtra("MenuName", "Phrasal Verb Quizzes");
				   startActivity(activity);
			}
			else if(selectedMenu.menuID == "98"){		 
				// Needs an app that handles market: URIs; with none installed, the tap is only logged.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ixmerex.app.hayyootaa.oromo_Apps.Afaan_oromoo"))); 		 
				}
				catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
			else if(selectedMenu.menuID == "99"){
			   // Same pattern as 98 but with a store search URI; a missing handler is only logged.
			   Intent intent = new Intent(Intent.ACTION_VIEW);
			   intent.setData(Uri.parse("market://search?q=pub:Example+Apps+Studio"));
			   try {
				   startActivity(intent);
			   }
			   catch (ActivityNotFoundException e) {
				   e.printStackTrace();
			   }
			}
		}
	}
	
	
   /**
    * Creates the interstitial, sends its close event to showMenuItem and starts loading so an ad
    * may be ready by the first tap. onAdLoaded is empty because the click listener checks isLoaded
    * itself.
    */
   private void initInterstitialAds(){
    // Create the interstitial.
       mInterstitialAd = new InterstitialAd(this);
       mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
       //Crete Ad request
       AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
       	 
       //Show the selected menu once the ad is closed
       mInterstitialAd.setAdListener(new AdListener() {
       @Override
       	public void onAdLoaded() {	
       	}
       		@Override
       		public void onAdClosed(){
       			showMenuItem();
       		}
       		});
       //Load the Ads
       mInterstitialAd.loadAd(adRequestBuilder.build());  	
    }
   
   /**
    * Opens the asset before creating the destination, so a missing asset throws before any file is
    * written. The nested finally blocks close the output, then the input, even when the copy
    * fails. The IOException then reaches onCreate, which deletes the partial file.
    */
   private void CopyFromAssetsToStorage(Context mycontext,String SourceFile,String DestinationFile) throws IOException     {
	   InputStream myInput = mycontext.getAssets().open(SourceFile);
	   try {
		   OutputStream myOutput = new FileOutputStream(DestinationFile);        
		   try {
			   CopyStream(myInput,myOutput);
			   
			   myOutput.flush();
		   } finally {
			   myOutput.close();
		   }
	   } finally {
		   myInput.close();
	   }
	   }
	   
	   /**
	    * Copies in 5120-byte chunks until read returns -1 at end of stream. For example, a
	    * 12,000-byte asset typically goes as 5120, 5120 and 1760 bytes.
	    */
	   private void CopyStream(InputStream Input,OutputStream Output) throws IOException     {
		   byte[] buffer = new byte[5120];
		   int length = Input.read(buffer);
		   while (length > 0)
		   {
			   Output.write(buffer, 0, length);
			   length = Input.read(buffer);
			}
		}
	
	/**
	 * Assigns lstList, fills data through setupData and attaches MenuAdapter over it.
	 */
	private void createMenu() {
        try
        {
        	lstList = findViewById(R.id.lstList);
    		
        	setupData();
    		lstList.setAdapter(new MenuAdapter(this, R.layout.row_mainmenu, data));    		
    	}
         catch ( Exception e) {   
         }
	}
	
	private void setupData() {
    	
		// Builds a fresh list on each call. The four rows added below, IDs 2, 3, 98 and 99, are
		// the ones the home list shows and the IDs showMenuItem receives.
		data= new ArrayList<MenuItem>();
		
		 ////Dictionaries
		 data.add(new MenuItem("2", "Jechoota Hayyoota Oromoo", "More Than 300 Qoutes ", R.drawable.dictionarys1));
		 data.add(new MenuItem("3", "Favorite", "A list of Your Favorite Qoutes.", R.drawable.idiomfavorite));

		 
		// Free Apps
		 data.add(new MenuItem("98", "Rate me 5 star if you like this App", "Altokko App kana 'playstore' irratti urjii shan 'rate' haa goonu. "
		         + "Rate' gochuu keef wanti sirraa hir'atu hin jiru. ", R.drawable.rate));
		 data.add(new MenuItem("99", "More Free Apps", "", R.drawable.freeapps));
		 
	 }
	
	/**
	 * Fills each row's title, description and icon from a MenuItem, reusing the recycled row when
	 * the list offers one.
	 */
	private class MenuAdapter extends ArrayAdapter<MenuItem> {

            private ArrayList<MenuItem> items;

            public MenuAdapter(Context context, int textViewResourceId, ArrayList<MenuItem> items) {
                    super(context, textViewResourceId, items);
                    this.items = items;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                    View v = convertView;
                    if (v == null) {
                        LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        v = vi.inflate(R.layout.row_mainmenu, null);
                    }
                    MenuItem o = items.get(position);
                    if (o != null) {
                            TextView tt = v.findViewById(R.id.toptext);
                            TextView bt = v.findViewById(R.id.bottomtext);
                            ImageView im = v.findViewById(R.id.icon);
                            tt.setText(o.text);
                            bt.setText(o.desc);
                            im.setImageResource(o.iconResourceID);
                    }
                    return v;
            }
    }
    
    /**
     * Same banner setup as the other screens: visible at once, hidden with GONE if loading fails,
     * and added to adViewContainerMain before the request.
     */
    private void setupAd(){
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
	
	/** Called when returning to the activity */
	  @Override
	  public void onResume() {
	    super.onResume();
	    // adView stays null until setupAd has run, so each lifecycle hook checks it before
	    // forwarding.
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
