/*
 * Shows the phrases passed in by intent as a list, each row with an icon picked by an integer
 * flag, and acts on a tapped phrase according to that same flag. onCreate reads the "link" strings
 * and the "link1" flag, builds the row models and adapter, sets the package manager and starts a
 * background scan for launchable apps. A tap decodes the flag's icon, stores it with the phrase
 * and a one-letter status through AddData, then either opens a web URL, launches installed apps
 * whose label matches (119) or opens a map query near the current position (121). The flag is read
 * once and shared by the row builder and the click handler.
 */
package com.search.searchwithvoice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.search.searchwithvoice.AdapterClasses.SuggestionAdapter;
import com.search.searchwithvoice.Model.ResultModelClass;
import com.search.searchwithvoice.Model.YoutuberModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One screen instance handles one flag; the icon branch in onCreate and the action branch in the
 * click listener must stay in step for each flag value.
 */
public class ResultActivity extends AppCompatActivity {

    /**
     * Raw phrases from the "link" extra; each becomes one row, in the same order.
     */
    ArrayList<String> list;
    SuggestionAdapter mAdapter;
    /**
     * Reused as the loop's current row; a new instance is assigned on each pass, so mList holds
     * distinct objects.
     */
    ResultModelClass resultModelClass;

    /**
     * Chooses the row icon, the tap action and the status letter written to the database.
     */
    int flag = 0;
    ArrayList<ResultModelClass> mList;
    private DatabaseHelper myDB;
    /**
     * Consulted only under flag 121 to centre the map query on the device position.
     */
    private GPSTracker gpsTracker;
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Stays null until onCreate assigns it, which must happen before LoadApplications or
     * checkForLaunchIntent runs.
     */
    private PackageManager packageManager = null;
    private  ListView mListView;
    /**
     * Filled off the main thread by LoadApplications and stays null until that task finishes,
     * unless a tap under flag 119 comes first and loads it itself.
     */
    private List<ApplicationInfo> applist = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);


        mListView = findViewById(R.id.list_item);

        myDB = new DatabaseHelper(this);


        gpsTracker=new GPSTracker(this);


        Bundle bundle = getIntent().getExtras();
        // The "link" extra must be present, since size() is called on it next.
        list = bundle.getStringArrayList("link");

        // Bundle.getInt yields 0 when "link1" is absent; 0 matches no branch below, so rows get no
        // icon set and taps do nothing.
        flag = bundle.getInt("link1");

        mList = new ArrayList<>();
        // An empty phrase list gives an empty adapter and nothing to tap.
        for (int i = 0; i < list.size(); i++) {

            resultModelClass = new ResultModelClass();
            resultModelClass.setmName(list.get(i).toString());

            // Only the icon differs per flag; the name is set the same way for every row.
            if(flag == 100) {
                resultModelClass.setmImageDrawable(R.drawable.se);
            }
            else if(flag == 102){
                resultModelClass.setmImageDrawable(R.drawable.we);
            }
            else if(flag == 103){
                resultModelClass.setmImageDrawable(R.drawable.wi);
            }
            else if(flag == 104){
                resultModelClass.setmImageDrawable(R.drawable.ne);
            }
            else if(flag == 105){
                resultModelClass.setmImageDrawable(R.drawable.am);
            }
            else if(flag == 106){
                resultModelClass.setmImageDrawable(R.drawable.yo);
            }
            else if(flag == 107){
                resultModelClass.setmImageDrawable(R.drawable.pl_store);
            }
            else if(flag == 108){
                resultModelClass.setmImageDrawable(R.drawable.tw);
            }
            else if(flag == 109){
                resultModelClass.setmImageDrawable(R.drawable.go_map);
            }
            else if(flag == 110){
                resultModelClass.setmImageDrawable(R.drawable.fa);
            }
            else if(flag == 111){
                resultModelClass.setmImageDrawable(R.drawable.go_drive);
            }
            else if(flag == 112){
                resultModelClass.setmImageDrawable(R.drawable.du);
            }
            else if(flag == 113){
                resultModelClass.setmImageDrawable(R.drawable.fl);
            }
            else if(flag == 114){
                resultModelClass.setmImageDrawable(R.drawable.tr);
            }
            else if(flag == 115){
                resultModelClass.setmImageDrawable(R.drawable.bi);
            }
            else if(flag == 116){
                resultModelClass.setmImageDrawable(R.drawable.re);
            }
            else if(flag == 117){
                resultModelClass.setmImageDrawable(R.drawable.ya);
            }
            else if(flag == 118){
                resultModelClass.setmImageDrawable(R.drawable.im);
            }
            else if(flag == 119){
                resultModelClass.setmImageDrawable(R.drawable.ap);
            }
            else if(flag == 120){
                resultModelClass.setmImageDrawable(R.drawable.eb);
            }

            else if(flag == 121){
                resultModelClass.setmImageDrawable(R.drawable.pl);
            }



            mList.add(resultModelClass);
        }

        // Items are read back through mAdapter in the click listener, so the adapter must wrap
        // mList rather than list.
        mAdapter = new SuggestionAdapter(this, mList);
        mListView.setAdapter(mAdapter);

        // Assigned before execute so the background task never sees a null package manager.
        packageManager = getPackageManager();
        // Scans installed apps off the main thread so a later tap under flag 119 can reuse the
        // result.
        new LoadApplications().execute();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The tapped row's name is the phrase from the "link" extra at that position.
                String s = mAdapter.getItem(position).getmName();


                if (flag == 100){

                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.se);

                    Intent i = new Intent(Intent.ACTION_VIEW);

                    i.setData(Uri.parse("https://www.google.com/search?q=" + s.toString()));
                    startActivity(i);
                    // Here the history row is written after startActivity returns; most other
                    // branches write it first.
                    AddData(s,bitmap,"a");
                }

                else if(flag == 102) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.we);
                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    // "Paris" gives the query q=weather Paris.
                    intent.setData(Uri.parse("https://www.google.com/search?q=" + "weather " + s.toString()));
                    startActivity(intent);
                    AddData(s,bitmap,"c");

                }
                else if(flag == 103){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.wi);
                    // Storing before launching records the tap even if startActivity then throws.
                    AddData(s,bitmap,"d");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://en.wikipedia.org/wiki/" + s.toString()));
                    startActivity(intent);
                }
                else if(flag == 104){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.ne);
                    AddData(s,bitmap,"e");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The suffix is added after the phrase, so "cats" becomes q=cats news.
                    intent.setData(Uri.parse("https://www.google.com/search?q=" + s.toString() + " news"));
                    startActivity(intent);
                }
                else if(flag == 105){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.am);
                    AddData(s,bitmap,"f");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The phrase fills the trailing field-keywords parameter.
                    intent.setData(Uri.parse("https://www.amazon.com/s/ref=nb_sb_noss?url=search-alias%3Daps&field-keywords=" + s.toString()));
                    startActivity(intent);
                }
                else if(flag == 106){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.yo);
                    AddData(s,bitmap,"g");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Status "g" is stored alongside this icon, e.g. "cats" opens
                    // search_query=cats.
                    intent.setData(Uri.parse("https://m.youtube.com/results?search_query=" + s.toString()));
                    startActivity(intent);
                }

                else if(flag == 107){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.pl_store);
                    AddData(s,bitmap,"h");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/search?q=" + s.toString()));
                    startActivity(intent);
                }

                else if(flag == 108){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.tw);
                    AddData(s,bitmap,"i");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.twitter.com/suggesstion?q=" + s.toString()));
                    startActivity(intent);
                }
                else if(flag == 109){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.go_map);
                    AddData(s,bitmap,"j");
                    // The two-argument Intent constructor sets the same data as setData in the
                    // other branches.
                    String uri = "http://maps.google.co.in/maps?q=" + s.toString();
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(i);
                }
                else if(flag == 110){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.fa);
                    AddData(s,bitmap,"k");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.facebook.com/suggesstion?q=" + s.toString()));
                    startActivity(intent);
                }
                else if(flag == 111){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.go_drive);
                    AddData(s,bitmap,"l");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The phrase is appended after the final q= parameter; the rest of the query
                    // string is fixed.
                    intent.setData(Uri.parse("https://www.google.com/search?tbm=isch&source=hp&biw=1280&bih=918&ei=7Xy_WtGBLsOWsAHE0IPoBw&q=" + s.toString()));
                    startActivity(intent);
                }
                else if(flag == 112){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.du);
                    AddData(s,bitmap,"m");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.duckduckgo.com/?q=" + s.toString()));
                    startActivity(intent);
                }
                else if(flag == 113){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.fl);
                    AddData(s,bitmap,"n");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://flipboard.com/" + s.toString()));
                    startActivity(intent);
                }
                else if(flag == 114){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.tr);
                    AddData(s,bitmap,"o");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The phrase goes into the URL fragment after the auto/en path.
                    intent.setData(Uri.parse("https://translate.google.com/m/translate#auto/en/" + s.toString()));
                    startActivity(intent);
                }
                else if(flag == 115){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.bi);
                    AddData(s,bitmap,"p");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.bing.com/?q=" + s.toString()));
                    startActivity(intent);
                }
                else if(flag == 116){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.re);
                    AddData(s,bitmap,"q");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.reddit.com/search?q=" + s.toString()));
                    startActivity(intent);
                }
                else if(flag == 117){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.ya);
                    AddData(s,bitmap,"r");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://search.yahoo.com/search?p=" + s.toString()));
                    startActivity(intent);
                }
                else if(flag == 118){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.im);
                    AddData(s,bitmap,"s");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://www.imdb.com/find?q=" + s.toString()));
                    startActivity(intent);
                }
                else if(flag == 119){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.ap);
                    AddData(s,bitmap,"t");
                    // Launch every installed app whose label matches the spoken text
                    String search_app = s.toLowerCase();
                    boolean isfound = false;
                    // If the background scan has not finished, the list is built here on the main
                    // thread; later taps reuse it.
                    if (applist == null)
                        applist = checkForLaunchIntent(packageManager.getInstalledApplications(PackageManager.GET_META_DATA));
                    // The loop does not stop at the first hit, so every app with an equal label is
                    // launched.
                    for (int j = 0; j < applist.size(); j++) {
                        if (applist.get(j).loadLabel(packageManager).toString().toLowerCase().equals(search_app)) {
                            try {
                                Intent appIntent = packageManager.getLaunchIntentForPackage(applist.get(j).packageName);
                                // A null launch intent is skipped without a message but still
                                // counts as found below.
                                if (appIntent != null)
                                    startActivity(appIntent);

                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(ResultActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(ResultActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // Set after the try, so a match counts as found even when launching it
                            // failed and a toast was shown.
                            isfound = true;
                        }
                    }
                    // Shown only when no label matched at all.
                    if (!isfound)
                        Toast.makeText(ResultActivity.this, "Not Found", Toast.LENGTH_LONG).show();

                }
                else if(flag == 120){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.eb);
                    AddData(s,bitmap,"u");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.ebay.com/sch/i.html?_from=R40&_trksid=m570.l1313&_nkw=" + s.toString()));
                    startActivity(intent);
                }
                else if(flag == 121){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.pl);
                    AddData(s,bitmap,"v");
                    // Any failure in either branch, such as no maps app being installed, is caught
                    // and ignored, leaving the tap with no visible result beyond the stored
                    // history row.
                    try {
                        if (!gpsTracker.canGetLocation()) {
                            // Without a location the query is anchored at 0.0,0.0 and the maps app
                            // resolves the phrase on its own.
                            Uri gmmIntentUri = Uri.parse("geo:0.0,0.0?q=" + s);
                            Intent i = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            // Restricting the package means only that maps app can receive the
                            // intent.
                            i.setPackage("com.google.android.apps.maps");
                            startActivity(i);
                        }else{
                            // With latitude 12.9 and longitude 77.6, "cafe" yields
                            // geo:12.9,77.6?q=cafe.
                            Uri gmmIntentUri = Uri.parse("geo:"+gpsTracker.getLatitude()+","+gpsTracker.getLongitude()+"?q=" + s);
                            Intent i = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            i.setPackage("com.google.android.apps.maps");
                            startActivity(i);
                        }

                    }catch (Exception e){}
                }
            }
        });


    }

    /**
     * Turns the icon into PNG bytes and stores it with the phrase and status letter as one history
     * row through DatabaseHelper.
     */
    public void AddData(String name,Bitmap bitmap,String status) {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 50 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG,50, stream);
        byte[] byteArray = stream.toByteArray();

        // The status letter identifies which flag branch produced the row.
        myDB.addData(new YoutuberModel(byteArray, name, status));
    }

    /**
     * Runs the launchable-app scan in the background and writes the result straight into the
     * activity's applist field.
     */
    private class LoadApplications extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {

            // Assigned directly from the worker thread; onPostExecute does nothing further with
            // it.
            applist = checkForLaunchIntent(packageManager.getInstalledApplications(PackageManager.GET_META_DATA));

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }


    }

    /**
     * Keeps only apps that have a launch intent; an empty input gives an empty result.
     */
    private List<ApplicationInfo> checkForLaunchIntent(List<ApplicationInfo> list) {
        // This local list hides the applist field; the caller assigns the returned list.
        ArrayList<ApplicationInfo> applist = new ArrayList<ApplicationInfo>();
        for (ApplicationInfo info : list) {

            try {
                // Apps without a launcher entry return null here and are left out.
                if (null != packageManager.getLaunchIntentForPackage(info.packageName)) {
                    applist.add(info);

                }
            } catch (Exception e) {
                // An app that throws while being checked is logged and skipped; the scan goes on
                // with the rest.
                e.printStackTrace();
            }

        }
        return applist;
    }
}
