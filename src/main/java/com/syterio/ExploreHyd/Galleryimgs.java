/*
 * Holds fixed, in-code lists of remote image URLs, one public static String array per guide
 * category: food and dining, nightlife, shopping, movies, accommodation, attractions, three
 * attraction subsets, and helplines. The arrays are filled once when the class is loaded and are
 * shared by every caller in the process. No method here reads, changes or fetches them. Callers
 * read them directly as Galleryimgs.imgxxx. All entries are absolute http URLs under one host and
 * an /images/ folder per category.
 */
package com.syterio.ExploreHyd;

import android.app.Activity;

/**
 * Extends Activity but overrides none of its callbacks, so all of its content is static and needs
 * no instance. Because the fields are public and not final, any code can replace an array or
 * overwrite a slot, and every later reader sees that change.
 */
public class Galleryimgs extends Activity
{
	/**
	 * Holds 55 dining URLs; the trailing comma after the last entry adds no element, so the length
	 * is 55. Most point into the restuarnts folder, but marriot.jpeg, tajfalaknumapalace.jpg and
	 * manasarovarfern.jpg come from the accommodation folder and match entries in
	 * imgaccommodation. lemontree1.jpg and greenpark1.jpg are separate files from the
	 * lemontree.jpg and greenpark.jpg used there. The blank lines split the list into runs of 16,
	 * 13, 11 and 15 entries, but Java ignores them, so indexes still run straight from 0 to 54.
	 */
	public static String[] imgfooddining =new String[]
			{
		        "http://guide.example/images/restuarnts/barequenation1.jpg",
		        "http://guide.example/images/restuarnts/chutneysbanjarahills1.jpg",
		        "http://guide.example/images/restuarnts/paradise1.jpg",
		        "http://guide.example/images/restuarnts/sahibsindhsultan1.png",
				"http://guide.example/images/restuarnts/indijoe1.jpg",
				"http://guide.example/images/restuarnts/siaa1.jpg",
			    "http://guide.example/images/accomodation/marriot.jpeg",
				"http://guide.example/images/restuarnts/mainlandchina1.jpg",
		        "http://guide.example/images/restuarnts/ruchiandidoni1.jpg",
			    "http://guide.example/images/restuarnts/rayalaseemaruchulujubliee1.jpg",
				"http://guide.example/images/restuarnts/calcuttacabin1.jpg",
				"http://guide.example/images/restuarnts/ohriseengenti1.jpg",
			    "http://guide.example/images/restuarnts/waterfront1.jpg",
		        "http://guide.example/images/restuarnts/littleitaly1.jpg",
				"http://guide.example/images/restuarnts/viamilano1.jpg",
		        "http://guide.example/images/restuarnts/overtheflames1.jpg",
		        
		        "http://guide.example/images/restuarnts/okra1.jpg",
			    "http://guide.example/images/restuarnts/ohritansen1.jpg",
				"http://guide.example/images/restuarnts/aromaofchina1.jpg",
			    "http://guide.example/images/restuarnts/basil1.jpg",
				"http://guide.example/images/restuarnts/chutneysjublieehills1.jpg",
				"http://guide.example/images/restuarnts/seasonaltastes1.jpg",
				"http://guide.example/images/restuarnts/squarenovotel2.jpg",
		        "http://guide.example/images/restuarnts/rayalaseemaruchululakdikapul1.jpg",
				"http://guide.example/images/restuarnts/lotuspalace1.jpg",
				"http://guide.example/images/accomodation/tajfalaknumapalace.jpg",
				"http://guide.example/images/restuarnts/rayalaseemaruchuluameerpet1.jpg",
				"http://guide.example/images/restuarnts/rayalaseemaruchuluhimayatnagar1.jpg",
		        "http://guide.example/images/restuarnts/palaceheights1.jpg",
		        
		        "http://guide.example/images/restuarnts/astoria1.jpg",
			    "http://guide.example/images/restuarnts/deccanpavilion1.jpg",
		        "http://guide.example/images/restuarnts/grills1.jpg",
		        "http://guide.example/images/restuarnts/bawarchi.jpg",
				"http://guide.example/images/restuarnts/fusion91.jpg",
				"http://guide.example/images/restuarnts/fcafeandlounge1.jpg",
				"http://guide.example/images/restuarnts/ohrinautanki2.jpg",
				"http://guide.example/images/restuarnts/chill.jpg",
		        "http://guide.example/images/restuarnts/mekong1.jpg",
		        "http://guide.example/images/restuarnts/quiznos1.jpg",
		        "http://guide.example/images/accomodation/manasarovarfern.jpg",
			    
		        "http://guide.example/images/restuarnts/dethali1.jpg",
		        "http://guide.example/images/restuarnts/thegreatindkakab1.jpg",
		        "http://guide.example/images/restuarnts/onceuponatime1.jpg",
			    "http://guide.example/images/restuarnts/ourplace1.jpg",
				"http://guide.example/images/restuarnts/gingercourt1.jpg",
				"http://guide.example/images/restuarnts/blueorchid1.jpg",
				"http://guide.example/images/restuarnts/olive.jpg",
				"http://guide.example/images/restuarnts/alexkitchen1.jpg",
		        "http://guide.example/images/restuarnts/infinity1.jpg",
		        "http://guide.example/images/restuarnts/pebbles1.jpg",
		        "http://guide.example/images/restuarnts/haveli1.jpg",
		        "http://guide.example/images/accomodation/lemontree1.jpg",
		        "http://guide.example/images/restuarnts/chefiams1.jpg",
		        "http://guide.example/images/restuarnts/eatstreet1.jpg",
		        "http://guide.example/images/accomodation/greenpark1.jpg",
		        
		   };
	
 /**
  * Holds 30 nightlife URLs. The last three slots, indexes 27, 28 and 29, hold the same
  * leomoments1.jpg string, so those positions show one image. The folder segment contains a
  * literal space; RFC 3986 writes a space in a URL path as %20, so the code that turns these
  * strings into requests determines how the space is sent. When editing, keep the folder spelling
  * exactly as written, including the space, so new entries resolve to the same directory.
  */
 public static String[] imgnightlife  =new String[]
		 {
		        "http://guide.example/images/nightlife images/jhony.jpg",
			    "http://guide.example/images/nightlife images/mob.jpg",
		        "http://guide.example/images/nightlife images/mix.jpg",
			    "http://guide.example/images/nightlife images/hardrock.jpg",
				"http://guide.example/images/nightlife images/marcopolo.jpg",
				"http://guide.example/images/nightlife images/cuba.jpg",
				"http://guide.example/images/nightlife images/altitude.jpg",
				"http://guide.example/images/nightlife images/kismet.jpg",
		        "http://guide.example/images/nightlife images/skybar.jpg",
		        "http://guide.example/images/nightlife images/dendowing.jpg",
		        "http://guide.example/images/nightlife images/fvthelement.jpg",
		        "http://guide.example/images/nightlife images/firangph.jpg",
			    "http://guide.example/images/nightlife images/underdeck.jpg",
				"http://guide.example/images/nightlife images/club.jpg",
				"http://guide.example/images/nightlife images/botels.jpg",
				"http://guide.example/images/nightlife images/spalsh.jpg",
				"http://guide.example/images/nightlife images/18571.jpg",
		        "http://guide.example/images/nightlife images/carbon.jpg",
		        "http://guide.example/images/nightlife images/rain.jpg",
		        "http://guide.example/images/nightlife images/harry.jpg",
		        "http://guide.example/images/nightlife images/liquids.jpg",
		        "http://guide.example/images/nightlife images/spoil.jpg",
		        "http://guide.example/images/nightlife images/outswinger.jpg",
		        "http://guide.example/images/nightlife images/tenlounge1.jpg",
		        "http://guide.example/images/nightlife images/twister.jpg",
		        "http://guide.example/images/nightlife images/hare.jpg",
			    "http://guide.example/images/nightlife images/shamrock.jpg",
				"http://guide.example/images/nightlife images/leomoments1.jpg",
			    
		    "http://guide.example/images/nightlife images/leomoments1.jpg",
		    "http://guide.example/images/nightlife images/leomoments1.jpg",
		 };
 /**
  * Holds 16 shopping URLs, indexes 0 to 15, in a folder spelled shoping images, with the same
  * literal space as the nightlife paths. The trailing commas and whitespace after entries do not
  * change the count. Reading index 16 or higher throws ArrayIndexOutOfBoundsException.
  */
 public static String[] imgshopping  =new String[]
		 { 
		  "http://guide.example/images/shoping images/shoperstop1.jpg",
		  "http://guide.example/images/shoping images/inorbitmall1.jpg",
		  "http://guide.example/images/shoping images/citycenter1.jpg",
		  "http://guide.example/images/shoping images/hypercity1.jpg",
		  "http://guide.example/images/shoping images/lifestyle1.jpg",	   
		  "http://guide.example/images/shoping images/pumastore1.jpg",	   
		  "http://guide.example/images/shoping images/brandfact1.jpg",	   
		  "http://guide.example/images/shoping images/svmmall1.jpg",	   
		  "http://guide.example/images/shoping images/gvk1.jpg",	   
		  "http://guide.example/images/shoping images/central.jpg",	   	   
		  "http://guide.example/images/shoping images/pantaloon1.jpg",
		  "http://guide.example/images/shoping images/ashoka1.jpg",	   
		  "http://guide.example/images/shoping images/reliancetrnds1.jpg",
		  "http://guide.example/images/shoping images/brisah1.jpg",
		  "http://guide.example/images/shoping images/sixmall1.jpg",	   
		   "http://guide.example/images/shoping images/mpm1.jpg", 
		   };
	
/**
 * Holds 10 movie venue URLs, all in the movies folder. Adding or removing a line changes the
 * length and shifts every later index by one. Any code that pairs these slots with other per-venue
 * data by position must be updated in step.
 */
public static String[] imgmovies  =new String[]
		    {
		        "http://guide.example/images/movies/prasadsimax.jpg",
		        "http://guide.example/images/movies/bigcinemas.jpg",
		        "http://guide.example/images/movies/cinemax.jpg",
		        "http://guide.example/images/movies/cineplanet.jpg",
		        "http://guide.example/images/movies/pvr.jpg",
		        "http://guide.example/images/movies/inox.jpg",
		        "http://guide.example/images/movies/inoxkachiguda.jpg",
			    "http://guide.example/images/movies/cinepolis.jpg",
				"http://guide.example/images/movies/tivoli1.jpg",
				"http://guide.example/images/movies/inorbitcinemaxs.jpg",
		        
		    };
/**
 * Holds 70 accommodation URLs, indexes 0 to 69, all in the accommodation folder, with marriot.jpeg
 * as the only .jpeg extension. Three of these strings also appear word for word in imgfooddining,
 * so an edit to one list does not carry over to the other. Each string literal is its own entry,
 * so a repeated URL still takes its own slot.
 */
public static String[] imgaccommodation  =new String[]
		    {
		  "http://guide.example/images/accomodation/tajfalaknumapalace.jpg",
		  "http://guide.example/images/accomodation/tajkrishna.jpg",
		  "http://guide.example/images/accomodation/parkhyatt.jpg",
		  "http://guide.example/images/accomodation/lagoonbay.jpg",
		  "http://guide.example/images/accomodation/novotelhyd.jpg",
		  "http://guide.example/images/accomodation/novotelhydconv.jpg",
		  "http://guide.example/images/accomodation/trident.jpg",
		  "http://guide.example/images/accomodation/celestial.jpg",
		  "http://guide.example/images/accomodation/regentaone.jpg",
		  "http://guide.example/images/accomodation/marriot.jpeg",
		  "http://guide.example/images/accomodation/golcondaresnspa.jpg",
		  "http://guide.example/images/accomodation/radissonn.jpg",
		  "http://guide.example/images/accomodation/adithyasarover.jpg",
		  "http://guide.example/images/accomodation/avasaa.jpg",
		  "http://guide.example/images/accomodation/park.jpg",
		  "http://guide.example/images/accomodation/vivanta1.jpg",
		  "http://guide.example/images/accomodation/leobiz.jpg",
		  "http://guide.example/images/accomodation/courtyard.jpg",
		  "http://guide.example/images/accomodation/lemontree.jpg",
		  "http://guide.example/images/accomodation/tajbanjaraa.jpg",
		  "http://guide.example/images/accomodation/tajdeccann.jpg",
		  "http://guide.example/images/accomodation/golkonda.jpg",
		  "http://guide.example/images/accomodation/manasarovarfern.jpg",
		  "http://guide.example/images/accomodation/daspalla.jpg",
		  "http://guide.example/images/accomodation/hampshire.jpg",
		  "http://guide.example/images/accomodation/licec.jpg",
		  "http://guide.example/images/accomodation/manohar.jpg",
		  "http://guide.example/images/accomodation/ohris.jpg",
		  "http://guide.example/images/accomodation/marigold.jpg",
		  "http://guide.example/images/accomodation/grandsolitare.jpg",
		  "http://guide.example/images/accomodation/greenpark.jpg",
		  "http://guide.example/images/accomodation/millennium.jpg",
		  "http://guide.example/images/accomodation/amrutha.jpg",
		  "http://guide.example/images/accomodation/bikenerwala.jpg",
		  "http://guide.example/images/accomodation/tabla.jpg",
		  "http://guide.example/images/accomodation/royal.jpg",
		  "http://guide.example/images/accomodation/athomesuits.jpg",
		  "http://guide.example/images/accomodation/mercure.jpg",
		  "http://guide.example/images/accomodation/bestwesterashoka.jpg",
		  "http://guide.example/images/accomodation/centralcourt.jpg",
		  "http://guide.example/images/accomodation/tajtristar.jpg",
		  "http://guide.example/images/accomodation/katriya.jpg",
		  "http://guide.example/images/accomodation/minerva.jpg",
		  "http://guide.example/images/accomodation/shade.jpg",
		  "http://guide.example/images/accomodation/oyster.jpg",
		  "http://guide.example/images/accomodation/innercircle.jpg",
		  "http://guide.example/images/accomodation/expotele.jpg",
		  "http://guide.example/images/accomodation/basera.jpg",
		  "http://guide.example/images/accomodation/gateway.jpg",
		  "http://guide.example/images/accomodation/shree1.jpg",
		  "http://guide.example/images/accomodation/srisai1.jpg",
		  "http://guide.example/images/accomodation/kunas1.jpg",
		  "http://guide.example/images/accomodation/gardenview1.jpg",
		  "http://guide.example/images/accomodation/cititel.jpg",
		  "http://guide.example/images/accomodation/sybaric.jpg",
		  "http://guide.example/images/accomodation/greenlea1.jpg",
		  "http://guide.example/images/accomodation/loginn1.jpg",
		  "http://guide.example/images/accomodation/guestinn1.jpg",
		  "http://guide.example/images/accomodation/royalres1.jpg",
		  "http://guide.example/images/accomodation/oystersuites1.jpg",
		  "http://guide.example/images/accomodation/heritage.jpg",
		  "http://guide.example/images/accomodation/platinum1.jpg",
		  "http://guide.example/images/accomodation/vaishnoi1.jpg",
		  "http://guide.example/images/accomodation/tulip1.jpg",
		  "http://guide.example/images/accomodation/crystal.jpg",
		  "http://guide.example/images/accomodation/pearl.jpg",
		  "http://guide.example/images/accomodation/redfox1.jpg",
		  "http://guide.example/images/accomodation/mandakini1.jpg",
		  "http://guide.example/images/accomodation/mhotel1.jpg",
		  "http://guide.example/images/accomodation/nkms1.jpg",

		    };
/**
 * Holds 30 attraction URLs. Each entry appears in exactly one of imgmustv, imgrelig or imgparks,
 * which have 10, 11 and 9 entries and add up to 30. Each subset also keeps this array's relative
 * order; for example, charminar1.png comes before meccamasjid1.jpg here and in imgmustv. Adding an
 * attraction here does not add it to any subset, so the split holds only if both lists are edited
 * together.
 */
public static String[] imgattractions  =new String[] 
		    {
	        "http://guide.example/images/attractions/charminar1.png",
	        "http://guide.example/images/attractions/jamamasjid1.jpg",
	        "http://guide.example/images/attractions/meccamasjid1.jpg",
		    "http://guide.example/images/attractions/birla1.jpg",
			"http://guide.example/images/attractions/osmansagar1.jpg",
			"http://guide.example/images/attractions/sanghi1.jpg",
		    "http://guide.example/images/attractions/begumpetmosque1.jpg",
			"http://guide.example/images/attractions/ashtalakshmitemple.jpg",
			"http://guide.example/images/attractions/ntr1.jpg",
			"http://guide.example/images/attractions/bapistsecbad1.jpg",
	        "http://guide.example/images/attractions/wesley1.png",
	        "http://guide.example/images/attractions/george1.jpg",
	        "http://guide.example/images/attractions/shrine1.jpg",
	        "http://guide.example/images/attractions/jalvihar1.jpg",
	        "http://guide.example/images/attractions/gurudwarasahib.jpg",
	        "http://guide.example/images/attractions/centralgurudwarasaheb1.jpg",
		    "http://guide.example/images/attractions/chilkur1.jpg",
			"http://guide.example/images/attractions/ramojifilmcity1.jpg",
			"http://guide.example/images/attractions/nehruzoo1.jpg",
			"http://guide.example/images/attractions/lumbini1.jpg",
		    "http://guide.example/images/attractions/ocean1.jpg",
			"http://guide.example/images/attractions/kbr1.jpg",
			"http://guide.example/images/attractions/mrugvani1.jpg",
			"http://guide.example/images/attractions/mahavirharina.jpg",
	        "http://guide.example/images/attractions/kotlavj1.png",
	        "http://guide.example/images/attractions/golconda1.jpg",
	        "http://guide.example/images/attractions/salarjung1.jpg",
	        "http://guide.example/images/attractions/chowmahalla1.jpg",
	        "http://guide.example/images/attractions/qutubsahi1.jpg",
	        "http://guide.example/images/attractions/kesargutta1.jpg",
		    

		    };  
/**
 * Holds the 10 attraction URLs taken from imgattractions, at positions 0, 2, 3, 4, 17, 25, 26, 27,
 * 28 and 29 there, in that order. This is the only array here whose last entry has no trailing
 * comma, which Java treats the same as one with a comma.
 */
public static String[] imgmustv  =new String[]   
		    {
			"http://guide.example/images/attractions/charminar1.png",
			"http://guide.example/images/attractions/meccamasjid1.jpg",
			"http://guide.example/images/attractions/birla1.jpg",
			"http://guide.example/images/attractions/osmansagar1.jpg",
			"http://guide.example/images/attractions/ramojifilmcity1.jpg",
			"http://guide.example/images/attractions/golconda1.jpg",
			"http://guide.example/images/attractions/salarjung1.jpg",
			"http://guide.example/images/attractions/chowmahalla1.jpg",
	        "http://guide.example/images/attractions/qutubsahi1.jpg",
	        "http://guide.example/images/attractions/kesargutta1.jpg"

		    };
/**
 * Holds 11 attraction URLs picked from imgattractions, at positions 1, 5, 6, 7, 9, 10, 11, 12, 14,
 * 15 and 16 there. Because the strings are copied rather than referenced, changing an attraction's
 * URL means editing both arrays. Otherwise the two lists point at different files for the same
 * place.
 */
public static String[] imgrelig  =new String[]
		    { 
 "http://guide.example/images/attractions/jamamasjid1.jpg",
 "http://guide.example/images/attractions/sanghi1.jpg",
 "http://guide.example/images/attractions/begumpetmosque1.jpg",
 "http://guide.example/images/attractions/ashtalakshmitemple.jpg",
 "http://guide.example/images/attractions/bapistsecbad1.jpg",
 "http://guide.example/images/attractions/wesley1.png",
 "http://guide.example/images/attractions/george1.jpg",
 "http://guide.example/images/attractions/shrine1.jpg",
 "http://guide.example/images/attractions/gurudwarasahib.jpg",
 "http://guide.example/images/attractions/centralgurudwarasaheb1.jpg",
 "http://guide.example/images/attractions/chilkur1.jpg",

		    };
/**
 * Holds the remaining 9 attraction URLs, at positions 8, 13, 18, 19, 20, 21, 22, 23 and 24 of
 * imgattractions. Together with imgmustv and imgrelig, they cover all 30 entries of that array
 * once each. kotlavj1.png is one of the few .png files in the attraction lists.
 */
public static String[] imgparks  =new String[] 
		    {
         "http://guide.example/images/attractions/ntr1.jpg",
         "http://guide.example/images/attractions/jalvihar1.jpg",
         "http://guide.example/images/attractions/nehruzoo1.jpg",
         "http://guide.example/images/attractions/lumbini1.jpg",
         "http://guide.example/images/attractions/ocean1.jpg",
         "http://guide.example/images/attractions/kbr1.jpg",
         "http://guide.example/images/attractions/mrugvani1.jpg",
         "http://guide.example/images/attractions/mahavirharina.jpg",
         "http://guide.example/images/attractions/kotlavj1.png",

		    };
/**
 * Holds 18 copies of one URL that ends in call-user with no file extension, so every helpline slot
 * shows the same picture. The length is the only thing that tells slots apart. The trailing comma
 * and blank lines before the closing brace add no elements, so indexes run from 0 to 17.
 */
public static String[] imghelpline  =new String[] 
		    {
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      "http://guide.example/images/call-user",
      
      

		    };
}
