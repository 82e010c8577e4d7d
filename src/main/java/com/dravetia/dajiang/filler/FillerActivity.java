/*
 * An activity that shows layout bp4 when created, plus standalone helpers: getters that return the
 * current time, clock comparisons that print a message, greeting printers, methods that always
 * throw, and empty counting loops. The helpers share no fields, need no call order and do not call
 * one another.
 */
package com.dravetia.dajiang.filler;

import android.app.Activity;
import android.os.Bundle;

import com.dravetia.dajiang.R;

import java.util.Date;

public class FillerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires the superclass onCreate to run, and it must come before the content
		// view is set.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bp4);
	}
	
	/**
	 * Each Date getter builds a new Date at the moment of the call, so two calls give distinct
	 * objects whose millisecond values may differ.
	 */
	Date getCurrentDate() {
		return new Date();
	}
	
	void compareTimeOne() {
		// Every branch test reads the clock again instead of reusing one reading. For example,
		// with startTime 1000, a first reread of 1000 fails the less-than test, and a second
		// reread of 1001 fails the equality test, so the else branch prints.
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	Date getTodayDate() {
		return new Date();
	}
	
	Date getNowDate() {
		return new Date();
	}
	
	Date getSystemDate() {
		return new Date();
	}
	
	Date getClockDate() {
		return new Date();
	}
	
	/**
	 * The who argument is never read, so any array, including null, gives the same output.
	 */
	public static void sayHello(String[] who) {
		System.out.println("Hello");
	}
	
	Date getLocalDate() {
		return new Date();
	}
	
	Date getDateNow() {
		return new Date();
	}
	
    public static void sayHelloAgain(String[] who) {
		System.out.println("Hello");
	}
    
	void throwWrappedFailure() {
		try {
			// The checked Exception is caught at once and rethrown as its RuntimeException cause,
			// so callers declare nothing, and the method never returns normally.
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void compareTimeTwo() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	void throwWrappedFailureTwo() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
    public static void sayHelloTwice(String[] who) {
		System.out.println("Hello");
	}
    
	void throwWrappedFailureThree() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
    public static void sayHelloThrice(String[] who) {
		System.out.println("Hello");
	}
    
	void compareTimeThree() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
    
	void throwWrappedFailureFour() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void throwWrappedFailureFive() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void spinA() {
		// Ten passes with an empty body and a local counter, leaving no state behind.
		for (int ii = 0; ii < 10; ii++) {
			// spin
		}
	}

	void spinB() {
		for (int jj = 0; jj < 10; jj++) {
			// spin
		}
	}

	void spinC() {
		for (int tt = 0; tt < 10; tt++) {
			// spin
		}
	}

	void spinD() {
		for (int zz = 0; zz < 10; zz++) {
			// spin
		}
	}

	void spinE() {
		for (int yy = 0; yy < 10; yy++) {
			// spin
		}
	}
	
	void spinF() {
		for (int rr = 0; rr < 10; rr++) {
			// spin
		}
	}
	
	void spinG() {
		for (int qq = 0; qq < 10; qq++) {
			// spin
		}
	}
	
	void spinH() {
		for (int ff = 0; ff < 10; ff++) {
			// spin
		}
	}
	
	void spinI() {
		for (int hh = 0; hh < 10; hh++) {
			// spin
		}
	}
	
	void spinJ() {
		for (int nn = 0; nn < 10; nn++) {
			// spin
		}
	}
	
	void spinK() {
		for (int ll = 0; ll < 10; ll++) {
			// spin
		}
	}

}
