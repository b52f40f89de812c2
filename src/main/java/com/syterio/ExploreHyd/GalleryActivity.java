/*
 * Shows one large image in a full-screen view, picked from three URLs stored under the "Content"
 * preferences. A Gallery strip above it shows three thumbnails built by ImageAdapter; tapping one
 * loads that URL into the large view. Horizontal swipes on the activity step the large image
 * forward or back. All loading goes through the shared imageLoadergallery, and posit tracks which
 * of the three images the swipe logic thinks is shown.
 */
package com.syterio.ExploreHyd;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;

public class GalleryActivity extends Activity {
ImageView imv; 
public ImageLoaderForGallery imageLoadergallery; 
Button mapv,data,img;
Drawable drawable;
ArrayList<Drawable>dr = new ArrayList<Drawable>();
/**
 * Holds the saved URLs in order Url1, Url2, Url3; both onCreate and getView append to it.
 */
ArrayList<String>url_list = new ArrayList<String>();
InputStream inputStream,inputStream1,inputStream2;
String url1,url2,url3;
MotionEvent touchevent;
float x1,x2;
float y1, y2;
/**
 * Index 0 to 2 of the image swipes treat as current; it starts at 0 because onCreate first shows
 * datas[0].
 */
int posit = 0;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
             
        // Window features must be requested before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
        WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        setContentView(R.layout.gallery);
        Gallery g = (Gallery) findViewById(R.id.Gallery1);
        imv = (ImageView)findViewById(R.id.imageviewgal);
        g.setAdapter(new ImageAdapter(this));
        this.imageLoadergallery = new ImageLoaderForGallery(GalleryActivity.this);
        // A missing key yields "", so the list still gets three entries and indexes 0 to 2 exist.
        SharedPreferences spo = getSharedPreferences("Content",MODE_PRIVATE);
    	url1 = spo.getString("Url1", "");
    	url2 = spo.getString("Url2", "");
    	url3 = spo.getString("Url3", "");
    	url_list.add(url1);
    	url_list.add(url2);
    	url_list.add(url3);
    	// The array is final so the click listener can capture it; the Gallery position indexes it
    	// directly.
    	final String[] datas = new String[url_list.size()];
 		url_list.toArray(datas);
        g.setOnItemClickListener(new OnItemClickListener() {

		    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
		    {
		    	  imageLoadergallery.DisplayImage(datas[position], imv);
		    }
		});
        imageLoadergallery.DisplayImage(datas[0], imv);
    }
    public boolean onTouchEvent(MotionEvent touchevent) 
    {
		  // Only down and up matter: the start x is kept on down and compared with the end x on
		  // up.
		  switch (touchevent.getAction())
		  { 
		  	case MotionEvent.ACTION_DOWN:
		  	{
		  		x1 = touchevent.getX();
		        y1 = touchevent.getY();
		        break;
		  	}
		  	case MotionEvent.ACTION_UP: 
		  	{
		  		 x2 = touchevent.getX();
		         y2 = touchevent.getY();
		         final String[] datas = new String[url_list.size()];
		 		 url_list.toArray(datas);
		         // swipe left shows the next image, swipe right the previous one
		         if(posit == 0)
		         {
		        	 // Example: at posit 0, down at x=300 and up at x=100 gives x2 < x1, so
		        	 // datas[1] is shown and posit becomes 1. A right swipe at 0, a left swipe at
		        	 // 2, or equal x changes nothing.
		        	 if (x2 < x1) 
		        	 {
			              imageLoadergallery.DisplayImage(datas[1],imv); 
			              posit = 1;
			         }
		         }
		         else if(posit == 1)
		         {
		        	 if (x2 < x1) 
		        	 {
			             imageLoadergallery.DisplayImage(datas[2],imv); 
			             posit = 2;
		        	 }
		        	 if (x2 > x1) 
		        	 {
			             imageLoadergallery.DisplayImage(datas[0],imv); 
			             posit = 0;
		        	 }
		         }
		         else if(posit == 2)
		         {
		        	 if (x2 > x1) 
		        	 {
			             imageLoadergallery.DisplayImage(datas[1],imv); 
			             posit = 1;
			         }
		         }
		    }
		  }
		  return false;
    
    }
    public void onBackPressed()
    {
    	// Ends this activity directly rather than calling the default back handling.
    	finish();
    }
    public class ImageAdapter extends BaseAdapter {
        public ImageAdapter(Context c) {
            context = c;
        }
        public int getCount() {
            // Fixed at three, matching the three saved URLs, so getView is asked for positions 0
            // to 2 only.
            return 3;
        }
        public Object getItem(int position) {
            return position;
        }
        public long getItemId(int position) {
            return position;
        }
        public View getView(final int position, View convertView, ViewGroup parent) { 
        	// Each call reads the preferences again and appends three more entries, so datas keeps
        	// growing; positions 0 to 2 read only the front of the list.
        	SharedPreferences spo = getSharedPreferences("Content",MODE_PRIVATE);
        	String url1 = spo.getString("Url1", "");
        	String url2 = spo.getString("Url2", "");
        	String url3 = spo.getString("Url3", "");
        	url_list.add(url1);
        	url_list.add(url2);
        	url_list.add(url3);
       		final String[] datas = new String[url_list.size()];
       		url_list.toArray(datas);
            final ImageView i = new ImageView(context);
           System.out.println("position" + position);
            	imageLoadergallery.DisplayImage(datas[position], i);
                i.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each thumbnail is 140 by 120 pixels, and FIT_XY stretches the image to fill it.
                i.setLayoutParams(new Gallery.LayoutParams(140, 120));
                return i;   
        }
        private Context context;
        private int itemBackground;
    }
}
