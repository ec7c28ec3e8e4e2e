/*
 * Drives the phone's vibrator from a spinner of preset patterns plus one pattern typed as digits,
 * and loads a banner ad on the same screen. onCreate wires three listeners. The spinner listener
 * changes the visibility of the custom entry field and its help icon. The toggle button listener
 * builds a long[] of alternating off/on durations for the selected spinner position and hands it
 * to Vibrator.vibrate with a repeat index. The help icon opens a dialog that explains the digit
 * code, and turning the toggle off or pausing the activity cancels the vibration.
 */
package com.gartera.vibedroid;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class VibeDroid extends Activity {

	@Override 
	public void onCreate (Bundle savedInstanceState) {
		
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    super.onCreate(savedInstanceState);
            setContentView(R.layout.main);
          
            //Load the banner ad
            AdView adView = findViewById(R.id.theAd);
            // A default AdRequest is built with no targeting, and loadAd fetches into the view
            // declared in the main layout.
            AdRequest request = new AdRequest();
            adView.loadAd(request);
            
          	// The local variables here are final because the anonymous listeners below capture
          	// them and read them later, at click time.
          	final Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);

          final View customentry = findViewById(R.id.customedit);            
      	  final View custominfo = findViewById(R.id.custominfo);
      	  
      	  final ToggleButton togglebutton = findViewById(R.id.widget29);  
      	  final Spinner spinner = findViewById(R.id.spinner);
      	  
      	  	//Create an ArrayAdapter using the string array and a default spinner layout
      	  	ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
      	            this, R.array.menuselect, android.R.layout.simple_spinner_item);
      	  	
      	  	//Specify the layout to use when the list of choices appears
      	  	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      	  	
      	  	// Spinner positions follow the order of the menuselect array, and the toggle
      	  	// listener's menuitem checks (0 to 8) rely on that order.
      	  	spinner.setAdapter(adapter);

      	  	//Show the custom pattern entry only when the custom item is selected
      	  	spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
      	  			

				// The handler reads the spinner's own selected position rather than the position
				// argument; both refer to the same item here.
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					
                    		                    int entry = spinner.getSelectedItemPosition();
                    		                    
                		                       // Position 1 is the custom pattern entry, the only
                		                       // case that attaches the help dialog listener to the
                		                       // info view.
                		                       if(entry==1) { 
							       customentry.setVisibility(1);  
							       custominfo.setVisibility(1);
							       // btnListener is an instance field initialised during
							       // construction, so it is already set when onCreate runs.
							       custominfo.setOnClickListener(btnListener);
							
                                                 } else {
					  	       // Every other position hides both views, so the custom field is
					  	       // only in play for position 1.
					  	       customentry.setVisibility(View.INVISIBLE);
					  	       custominfo.setVisibility(View.INVISIBLE);	
								
				                }
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
        	      }); 

          	  // The listener reads isChecked after the click has flipped the button, so checked
          	  // means start and unchecked means stop.
          	  togglebutton.setOnClickListener(new View.OnClickListener () {
        
		public void onClick(View v) {
			
                            if (togglebutton.isChecked() ) {
                		                        // The int position is widened to long, and the
                		                        // separate if blocks compare against 0 to 8, so at
                		                        // most one block runs.
                		                        long menuitem = spinner.getSelectedItemPosition();

                		                        if( menuitem==0) {
			                			customentry.setVisibility(View.INVISIBLE);
			                			// Vibrator patterns alternate off and on durations in ms,
			                			// starting with off. {0,2000} with repeat index 0 loops 0
			                			// ms off and 2000 ms on, which gives continuous vibration.
			                			long[] pattern = {0,2000};
					                Toast.makeText(VibeDroid.this.getBaseContext(), "Massage: on", Toast.LENGTH_SHORT).show();
					                vibrator.vibrate(pattern, 0);
					        }
				        if (menuitem==1) {
						    	TextView editstring = findViewById(R.id.customedit);
				                    // All non-digits are stripped, so "3a9-3" becomes "393" and
				                    // each remaining character parses as a single digit.
				                    String patternholder = editstring.getText().toString().replaceAll("\\D","");
							if(patternholder.matches("^.*00+.*$")) {
								
							 Toast.makeText(VibeDroid.this.getBaseContext(), "Adjoining zeros detected. Resetting", Toast.LENGTH_SHORT).show();
							 	patternholder = ""; 
			
							} 
 
					        	char[] editarray = patternholder.toCharArray();
				        		// An empty string, whether it came from no digits or from the zero
				        		// reset, skips to the constant fallback.
				        		if(editarray.length!=0) {
					        		//two leading entries precede the user's digits
					        		int patternlength = editarray.length+2;
					        		long[] pattern = new long[patternlength];
		                    					// The fixed prefix is 0 ms off then 100 ms on. User
		                    					// digits start at index 2, an even index, so the
		                    					// first digit is an off time, the second an on time,
		                    					// and so on.
		                    					pattern[0] = 0;
		                    					pattern[1] = 100;
		                    					
		                    					//each digit maps to an off/on duration in ms
		                    					for(int i=0; i < editarray.length; i++) {
								        	// The if chain maps 0 to 9 onto 0, 50, 100, 200, 400,
								        	// 500, 600, 700, 800 and 1000 ms. For example, "3939"
								        	// gives {0,100,200,1000,200,1000}.
								        	int digit = (Integer.parseInt(String.valueOf(editarray[i])));
									        
										// A 0 entry makes that off or on phase zero length, so in
										// "09095" the two 1000 ms on phases join into 2000 ms,
										// followed by 500 ms off.
										if(digit==0) { pattern[i+2] = 0; }
										if(digit==1) { pattern[i+2] = 50; }
										if(digit==2) { pattern[i+2] = 100; }
										if(digit==3) { pattern[i+2] = 200; }	
										if(digit==4) { pattern[i+2] = 400; }
										if(digit==5) { pattern[i+2] = 500; }
										if(digit==6) { pattern[i+2] = 600; }	
										if(digit==7) { pattern[i+2] = 700; }
										if(digit==8) { pattern[i+2] = 800; }
										if(digit==9) { pattern[i+2] = 1000; }
									} 
										 
									//repeat the user's part of the pattern indefinitely
								      Toast.makeText(VibeDroid.this.getBaseContext(), "Massage: on", Toast.LENGTH_SHORT).show();
								      // Repeat index 2 replays only the user's digits. The 100 ms
								      // prefix pulse plays once at the start.
								      vibrator.vibrate(pattern, 2);
					             			
							} else {
					                		long[] pattern = {0,2000};
					               		 
								 Toast.makeText(VibeDroid.this.getBaseContext(), "No pattern, using constant", Toast.LENGTH_SHORT).show();
					              		vibrator.vibrate(pattern, 0);
								
							} 	
				        	}
				        	if (menuitem==2) {
				        		
				        		customentry.setVisibility(View.INVISIBLE);
                                        		
				        		// After the first 100 ms pulse, the loop from index 2 alternates
				        		// 60 ms off and 60 ms on.
				        		long[] pattern = {0,100,60,60};
				                
				              		Toast.makeText(VibeDroid.this.getBaseContext(), "Massage: on", Toast.LENGTH_SHORT).show();
				            		vibrator.vibrate(pattern, 2);
				
				            }
				        	if (menuitem==3) {
				        		
				        		
				        		// Loops 100 ms off and 100 ms on after the initial pulse.
				        		long[] pattern = {0,100,100,100};
				                
				              		Toast.makeText(VibeDroid.this.getBaseContext(), "Massage: on", Toast.LENGTH_SHORT).show();
				            		vibrator.vibrate(pattern, 2);
				        		 
				
				            }
				        	if (menuitem==4) {
				        		
				        		// Loops 50 ms off and 100 ms on after the initial pulse.
				        		long[] pattern = {0,100,50,100};
				              		Toast.makeText(VibeDroid.this.getBaseContext(), "Massage: on", Toast.LENGTH_SHORT).show();
				            		vibrator.vibrate(pattern, 2);
				        		
				        	
				            }
				        	if (menuitem==5) {
				        		
				        		
				        		// The loop from index 2 plays 50 off, 150 on, 50 off, 100 on.
				        		long[] pattern = {0,100,50,150,50,100};
				                
				              		Toast.makeText(VibeDroid.this.getBaseContext(), "Massage: on", Toast.LENGTH_SHORT).show();
				            		vibrator.vibrate(pattern, 2);
				        		 
				
				            }
				        	if (menuitem==6) {
				        		
				        		// The loop plays 250 ms off, 1000 on, 250 off, 500 on.
				        		long[] pattern = {0,100,250,1000,250,500};
				                
				                Toast.makeText(VibeDroid.this.getBaseContext(), "Massage: on", Toast.LENGTH_SHORT).show();
				            		vibrator.vibrate(pattern, 2);
				        		 
				        	
				            }
				        	if (menuitem==7) {
				        		
				        		
				        		// The loop plays three pulses of 1000, 750 and 500 ms, each
				        		// preceded by a 250 ms pause.
				        		long[] pattern = {0,100,250,1000,250,750,250,500};
				                
				              		Toast.makeText(VibeDroid.this.getBaseContext(), "Massage: on", Toast.LENGTH_SHORT).show();
				            		vibrator.vibrate(pattern, 2);
				        		 
				
				            }
				        	if (menuitem==8) {
				        		// 68 entries hold off/on pairs. After index 0 (0 ms off), indices
				        		// 1 to 66 are 100 ms each, and index 67, an odd index and so an on
				        		// phase, is 4000 ms.
				        		long[] pattern = new long[68];
  
						        		// Looping from index 2 gives 32 off/on pairs of 100 ms,
						        		// then 100 ms off, then a 4000 ms buzz, and the cycle
						        		// repeats.
						        		pattern[0] = 0; 
						        		pattern[1] = 100; 
						        		pattern[2] = 100; 
						        		pattern[3] = 100;
						        		pattern[4] = 100; 
						        		pattern[5] = 100; 
						        		pattern[6] = 100; 
						        		pattern[7] = 100; 
						        		pattern[8] = 100; 
						        		pattern[9] = 100;
						        		pattern[10] = 100; 
						        		pattern[11] = 100; 
						        		pattern[12] = 100; 
						        		pattern[13] = 100;
						        		pattern[14] = 100; 
						        		pattern[15] = 100; 
						        		pattern[16] = 100; 
						        		pattern[17] = 100; 
						        		pattern[18] = 100; 
						        		pattern[19] = 100;
						        		pattern[20] = 100; 
						        		pattern[21] = 100; 
						        		pattern[22] = 100; 
						        		pattern[23] = 100;
						        		pattern[24] = 100; 
						        		pattern[25] = 100; 
						        		pattern[26] = 100; 
						        		pattern[27] = 100; 
						        		pattern[28] = 100; 
						        		pattern[29] = 100;
						        		pattern[30] = 100; 
						        		pattern[31] = 100; 
						        		pattern[32] = 100; 
						        		pattern[33] = 100;
						        		pattern[34] = 100; 
						        		pattern[35] = 100; 
						        		pattern[36] = 100; 
						        		pattern[37] = 100; 
						        		pattern[38] = 100; 
						        		pattern[39] = 100;
						        		pattern[40] = 100; 
						        		pattern[41] = 100; 
						        		pattern[42] = 100; 
						        		pattern[43] = 100;
						        		pattern[44] = 100; 
						        		pattern[45] = 100; 
						        		pattern[46] = 100; 
						        		pattern[47] = 100; 
						        		pattern[48] = 100; 
						        		pattern[49] = 100;
						        		pattern[50] = 100; 
						        		pattern[51] = 100; 
						        		pattern[52] = 100; 
						        		pattern[53] = 100;
						        		pattern[54] = 100; 
						        		pattern[55] = 100; 
						        		pattern[56] = 100; 
						        		pattern[57] = 100; 
						        		pattern[58] = 100; 
						        		pattern[59] = 100;
						        		pattern[60] = 100; 
						        		pattern[61] = 100; 
						        		pattern[62] = 100; 
						        		pattern[63] = 100;
						        		pattern[64] = 100; 
						        		pattern[65] = 100; 
						        		pattern[66] = 100; 
						        		pattern[67] = 4000; 
  
				                				                
				              			Toast.makeText(VibeDroid.this.getBaseContext(), "Massage: on", Toast.LENGTH_SHORT).show();
				            			vibrator.vibrate(pattern, 2);
				        		 
				
				            	}							
                    		        } else { 
                    			
                    			Toast.makeText(VibeDroid.this.getBaseContext(), "Massage: off", Toast.LENGTH_SHORT).show();
                    			// cancel stops whichever repeating pattern was started, since
                    			// every start passes a non-negative repeat index and none ends on
                    			// its own.
                    			vibrator.cancel();
                    			
	                        	}
			
                            					} });
		
	}
	
	//Shows the help dialog explaining how custom patterns are entered
	private View.OnClickListener btnListener = new View.OnClickListener() {		
		public void onClick(View v) {
			
			 // A fresh Dialog is built on each tap, and its views are looked up through the dialog
			 // because they live in info_dialog, not in the activity layout.
			 final Dialog dialog = new Dialog(VibeDroid.this); 
			 
			    dialog.setContentView(R.layout.info_dialog);
			   
			    dialog.setTitle("Creating patterns");
			    TextView helptext = dialog.findViewById(R.id.TextView01);
			    		String content= "Patterns are created by typing numbers in to the space provided.\n"+
				    		 "\n"+
				    		 "Method:\n"+
				    		 "The first number will tell Pleasure Droid how long to stay off, the second will tell it how long to stay on and so on.\n"+
				    		 "\n"+
				    		 "Vibration Length:\n"+
				    		 "The value of the numbers you choose will tell it how long to leave the vibration on or off, the higher the number the longer the vibrate or wait.\n"+
				    		 " 0 is the shortest and 9 is the longest\n"+
				    		 " 0 - 0 ms \n"+
				    		 " 1 - 50 ms \n"+
				    		 " 2 - 100 ms \n"+
				    		 " 3 - 200 ms \n"+
				    		 " 4 - 400 ms \n"+
				    		 " 5 - 500 ms \n"+
				    		 " 6 - 600 ms \n"+
				    		 " 7 - 700 ms \n"+
				    		 " 8 - 800 ms \n"+
				    		 " 9 - 1 second \n"+
				    		 "\n"+
				    		 "Try code 3939 for a basic demonstration of a 1 second vibrate with short pauses inbetween. Using zero may cause confusion but will allow you to skip the next off/on phase, for example 09095 will"
				    		 + " in effect allow the vibration to combine two 1 seconds in to a 2 seconds vibration followed by a 500ms break."; 
				   helptext.setText(content);
			     ImageView img = dialog.findViewById(R.id.ImageView01);
			    
			    img.setImageResource(R.drawable.monstericon);
			   
			    Button btn = dialog.findViewById(R.id.Button01);
			    btn.setOnClickListener(new View.OnClickListener() {
			     @Override
			     
			     public void onClick(View v) {
			
			      // cancel closes this dialog instance. The next tap on the info view builds a new
			      // one.
			      dialog.cancel();
			      
			     }
			    });
			    dialog.show();
	        	
		}
	};

	@Override 
	public void onPause() {
		// Every pattern repeats, so without this cancel the vibration would keep running after the
		// activity leaves the foreground.
		super.onPause();
		
                	Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                		vibrator.cancel();
		
	}
}
