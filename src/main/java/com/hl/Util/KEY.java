/*
 * Maps raw key codes from different input sources onto one set of byte constants. Each KEY_ array
 * lists the raw codes for one logical key, and keyButton tests membership. keyTransform walks the
 * arrays in a fixed order and returns the MY_KEY_ value of the first match.
 */
package com.hl.Util;

public class KEY {

	public final static byte MY_KEY_0 = 0;
	public final static byte MY_KEY_1 = 1;
	public final static byte MY_KEY_2 = 2;
	public final static byte MY_KEY_3 = 3;
	public final static byte MY_KEY_4 = 4;
	public final static byte MY_KEY_5 = 5;
	public final static byte MY_KEY_6 = 6;
	public final static byte MY_KEY_7 = 7;
	public final static byte MY_KEY_8 = 8;
	public final static byte MY_KEY_9 = 9;
	
	/**
	 * Logical values returned by keyTransform can coincide with raw codes: MY_KEY_ENTER 66 is also
	 * a raw ENTER code, so transforming 66 twice still gives 66.
	 */
	public final static byte MY_KEY_ENTER = 66;
	public final static byte MY_KEY_BACK = 11;
	public final static byte MY_KEY_HOME = 3;
	public final static byte MY_KEY_MENU = 82;
	
	public final static byte MY_KEY_F1 = 51;
	public final static byte MY_KEY_F2 = 52;
	public final static byte MY_KEY_F3 = 53;
	public final static byte MY_KEY_F4 = 54;
	
	public final static byte MY_KEY_UP = 18;
	public final static byte MY_KEY_DOWN = 12;
	public final static byte MY_KEY_LEFT = 14;
	public final static byte MY_KEY_RIGHT = 16;
	public final static byte MY_KEY_PAGE_UP = 81;
	public final static byte MY_KEY_PAGE_DOWN = 21;
	
	/**
	 * Raw codes for one logical key; keyTransform tests every entry through keyButton, so a
	 * further code for the same key only needs adding to its array.
	 */
	public final static byte[] KEY_ENTER = new byte[]{23,66,28};
	public final static byte[] KEY_UP = new byte[]{19,103};
	public final static byte[] KEY_DOWN = new byte[]{20,108};
	public final static byte[] KEY_LEFT = new byte[]{21,105};
	public final static byte[] KEY_RIGHT = new byte[]{22,106};
	/**
	 * Negative entries match int codes through the byte cast in keyButton: an input of 241 narrows
	 * to -15 and so matches KEY_F1.
	 */
	public final static byte[] KEY_F1 = new byte[]{-15};
	public final static byte[] KEY_F2 = new byte[]{-13};
	public final static byte[] KEY_F3 = new byte[]{-14};
	public final static byte[] KEY_F4 = new byte[]{-16};
	public final static byte[] KEY_PAGE_UP = new byte[]{-20};
	public final static byte[] KEY_PAGE_DOWN = new byte[]{-21};
	
	public final static byte[] KEY_0 = new byte[]{48};
	public final static byte[] KEY_1 = new byte[]{49};
	public final static byte[] KEY_2 = new byte[]{50};
	public final static byte[] KEY_3 = new byte[]{51};
	public final static byte[] KEY_4 = new byte[]{52};
	public final static byte[] KEY_5 = new byte[]{53};
	public final static byte[] KEY_6 = new byte[]{54};
	public final static byte[] KEY_7 = new byte[]{55};
	public final static byte[] KEY_8 = new byte[]{56};
	public final static byte[] KEY_9 = new byte[]{57};
	
	public final static byte[] KEY_HOME = new byte[]{122,3};
	public final static byte[] KEY_MENU = new byte[]{82};
	
	
	/**
	 * Narrows key to a byte before comparing, so only its low 8 bits count: 23 and 279 both match
	 * KEY_ENTER.
	 */
	public static boolean keyButton(int key,byte[] key_array){
		for(byte i=0; i < key_array.length; i++){
			if((byte)key == key_array[i]){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The first array in this chain that holds the code decides the result, and a code in none of
	 * them comes back unchanged, e.g. 100 returns 100 while 103 becomes MY_KEY_UP (18).
	 */
	public static int keyTransform(int key){
		
		if(KEY.keyButton(key, KEY_ENTER)){
			key = KEY.MY_KEY_ENTER;
			}else if(KEY.keyButton(key, KEY_UP)){
			key = KEY.MY_KEY_UP;
			}else if(KEY.keyButton(key, KEY_DOWN)){
			key = KEY.MY_KEY_DOWN;
			}else if(KEY.keyButton(key, KEY_LEFT)){
			key = KEY.MY_KEY_LEFT;
			}else if(KEY.keyButton(key, KEY_RIGHT)){
			key = KEY.MY_KEY_RIGHT;
			}else if(KEY.keyButton(key, KEY_F1)){
			key = KEY.MY_KEY_F1;
			}else if(KEY.keyButton(key, KEY_F2)){
			key = KEY.MY_KEY_F2;
			}else if(KEY.keyButton(key, KEY_F3)){
			key = KEY.MY_KEY_F3;
			}else if(KEY.keyButton(key, KEY_F4)){
			key = KEY.MY_KEY_F4;
			}else if(KEY.keyButton(key, KEY_PAGE_UP)){
			key = KEY.MY_KEY_UP;
			}else if(KEY.keyButton(key, KEY_PAGE_DOWN)){
			key = KEY.MY_KEY_DOWN;
			}else if(KEY.keyButton(key, KEY_0)){
			key = KEY.MY_KEY_0;
			}else if(KEY.keyButton(key, KEY_1)){
			key = KEY.MY_KEY_1;
			}else if(KEY.keyButton(key, KEY_2)){
			key = KEY.MY_KEY_2;
			}else if(KEY.keyButton(key, KEY_3)){
			key = KEY.MY_KEY_3;
			}else if(KEY.keyButton(key, KEY_4)){
			key = KEY.MY_KEY_4;
			}else if(KEY.keyButton(key, KEY_5)){
			key = KEY.MY_KEY_5;
			}else if(KEY.keyButton(key, KEY_6)){
			key = KEY.MY_KEY_6;
			}else if(KEY.keyButton(key, KEY_7)){
			key = KEY.MY_KEY_7;
			}else if(KEY.keyButton(key, KEY_8)){
			key = KEY.MY_KEY_8;
			}else if(KEY.keyButton(key, KEY_9)){
			key = KEY.MY_KEY_9;
			}else if(KEY.keyButton(key, KEY_HOME)){
			key = KEY.MY_KEY_HOME;
			}else if(KEY.keyButton(key, KEY_MENU)){
			key = KEY.MY_KEY_MENU;
			} 

		return key;
		}
}
