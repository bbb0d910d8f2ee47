/*
 * Groups independent helpers that share no fields, so they can be called in any order. Static
 * printers ignore their arguments and write one decoded text to standard output. Date methods each
 * return a new Date. Throw methods wrap a checked Exception in a RuntimeException. Clock methods
 * compare successive wall-clock readings and print one of three decoded texts. The remaining
 * methods run fixed ten-iteration loops.
 */
package unnamed;

import java.util.Date;

public class DummyWorkload {

  /**
   * The args parameter is never read; each call prints one decoded text followed by a line
   * separator, and the other static print methods behave the same way.
   */
  public static void printTitle(String[] args) {
    System.out.println(StringCipher.decode(""));
  }

  public static void printStatus(String[] args) {
    System.out.println(StringCipher.decode(""));
  }

  public static void printOpening(String[] args) {
    System.out.println(StringCipher.decode(""));
  }

  /**
   * Returns a new Date holding the current time to the millisecond. Date is mutable, so each
   * caller gets its own instance; dateNow, currentTime, makeDate, getDate, createDate and
   * currentDate work the same way.
   */
  public Date nowDate() {
    return new Date();
  }

  /**
   * Always throws: the checked Exception is caught at once and rethrown as the cause of a
   * RuntimeException, so no throws clause is needed and callers reach the original through
   * getCause. Every other method with this same try block behaves identically.
   */
  public void throwStep() {
    try {
      throw new Exception(StringCipher.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void stallCycle() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void abortRun() {
    try {
      throw new Exception(StringCipher.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void raiseFault() {
    try {
      throw new Exception(StringCipher.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void sleepLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public static void printMenu(String[] args) {
    System.out.println(StringCipher.decode(""));
  }

  public void throwCheck() {
    try {
      throw new Exception(StringCipher.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinShort() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void waitTick() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Takes one reading, then each condition reads the clock again, so the less-than and equal tests
   * compare start against two different later readings. Example: start is 1000, the first later
   * read is 1000 (not less) and the second is 1001 (not equal), so the else branch prints the
   * third text.
   */
  public void checkClock() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringCipher.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringCipher.decode(""));
    } else {
      System.out.println(StringCipher.decode(""));
    }
  }

  public void throwCycle() {
    try {
      throw new Exception(StringCipher.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date dateNow() {
    return new Date();
  }

  public static void printQuote(String[] args) {
    System.out.println(StringCipher.decode(""));
  }

  public void raiseError() {
    try {
      throw new Exception(StringCipher.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentTime() {
    return new Date();
  }

  /**
   * Contrary to its name, this method does not return quietly; like throwStep, it always ends with
   * a RuntimeException.
   */
  public void failSilently() {
    try {
      throw new Exception(StringCipher.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same three-way comparison as checkClock, using its own anchor reading; reportSkew, verifyClock
   * and compareClock repeat it.
   */
  public void auditClock() {
    long anchor = System.currentTimeMillis();
    if (System.currentTimeMillis() < anchor) {
      System.out.println(StringCipher.decode(""));
    } else if (System.currentTimeMillis() == anchor) {
      System.out.println(StringCipher.decode(""));
    } else {
      System.out.println(StringCipher.decode(""));
    }
  }

  public void throwChain() {
    try {
      throw new Exception(StringCipher.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void loopTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date makeDate() {
    return new Date();
  }

  public void reportSkew() {
    long base = System.currentTimeMillis();
    if (System.currentTimeMillis() < base) {
      System.out.println(StringCipher.decode(""));
    } else if (System.currentTimeMillis() == base) {
      System.out.println(StringCipher.decode(""));
    } else {
      System.out.println(StringCipher.decode(""));
    }
  }

  public void signalFailure() {
    try {
      throw new Exception(StringCipher.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getDate() {
    return new Date();
  }

  public static void printHeader(String[] args) {
    System.out.println(StringCipher.decode(""));
  }

  public void spinQuick() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date createDate() {
    return new Date();
  }

  public void verifyClock() {
    long ts = System.currentTimeMillis();
    if (System.currentTimeMillis() < ts) {
      System.out.println(StringCipher.decode(""));
    } else if (System.currentTimeMillis() == ts) {
      System.out.println(StringCipher.decode(""));
    } else {
      System.out.println(StringCipher.decode(""));
    }
  }

  public void spinMid() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void throwRuntime() {
    try {
      throw new Exception(StringCipher.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinLong() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date currentDate() {
    return new Date();
  }

  public void throwLater() {
    try {
      throw new Exception(StringCipher.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinIdle() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinSlow() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void throwBoundary() {
    try {
      throw new Exception(StringCipher.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void compareClock() {
    long mark = System.currentTimeMillis();
    if (System.currentTimeMillis() < mark) {
      System.out.println(StringCipher.decode(""));
    } else if (System.currentTimeMillis() == mark) {
      System.out.println(StringCipher.decode(""));
    } else {
      System.out.println(StringCipher.decode(""));
    }
  }
}
