/*
 * Groups static print helpers, millisecond clock comparisons, exception throwers, Date getters and
 * empty counting loops. The class has no fields, so no member depends on another and calls can
 * come in any order. Each print helper ignores its args array and prints one StringDecoder result.
 * Each clock check takes one reading, then compares fresh readings against it and prints one of
 * three decoded strings, depending on whether the clock went back, stayed in the same millisecond
 * or moved on. Each thrower always ends in a RuntimeException.
 */
package unnamed;

import java.util.Date;

public class Diagnostics {
    /**
     * The args array is never read, so null or empty input behaves the same as any other.
     */
    public static void printInfo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printLine(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printTrailer(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDetails(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Prints exactly one of three decoded strings per call; nothing is returned or stored.
     */
    public void checkClockStable() {
        long now = System.currentTimeMillis();
        // Each branch condition takes its own reading, so the else-if compares a later reading
        // than the one just tested; for example, if the first reading equals now and the clock
        // ticks before the second, control falls to the else branch.
        if(System.currentTimeMillis()<now){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==now){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown wrapped, so
     * callers see a RuntimeException whose cause carries the decoded message.
     */
    public void throwProbeError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way comparison as checkClockStable, with each condition reading the clock anew.
     */
    public void checkClockDrift() {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis()<now){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==now){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same three-way comparison as checkClockStable, with each condition reading the clock anew.
     */
    public void checkClockJitter() {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis()<now){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==now){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Returns a new Date on each call, so callers may change it without affecting later results.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Same three-way comparison as checkClockStable, with each condition reading the clock anew.
     */
    public void checkClockSkew() {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis()<now){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==now){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same three-way comparison as checkClockStable, with each condition reading the clock anew.
     */
    public void checkClockFreeze() {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis()<now){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==now){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same three-way comparison as checkClockStable, with each condition reading the clock anew.
     */
    public void checkClockSync() {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis()<now){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==now){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Returns a new Date holding the time of the call.
     */
    public Date getCurrentTimestamp() {
        return new Date();
    }

    /**
     * Always throws a RuntimeException wrapping an Exception with the decoded message, as
     * throwProbeError does.
     */
    public void throwRetryError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date holding the time of the call.
     */
    public Date getCurrentInstant() {
        return new Date();
    }

    /**
     * Always throws a RuntimeException wrapping an Exception with the decoded message.
     */
    public void throwAbortError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way comparison as checkClockStable, with each condition reading the clock anew.
     */
    public void checkClockOffset() {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis()<now){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==now){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same three-way comparison as checkClockStable, with each condition reading the clock anew.
     */
    public void checkClockLag() {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis()<now){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==now){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Always throws a RuntimeException wrapping an Exception with the decoded message.
     */
    public void throwIoError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date holding the time of the call.
     */
    public Date getNowDate() {
        return new Date();
    }

    /**
     * Same three-way comparison as checkClockStable, with each condition reading the clock anew.
     */
    public void checkClockRate() {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis()<now){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==now){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Returns a new Date holding the time of the call.
     */
    public Date getNowTime() {
        return new Date();
    }

    /**
     * Always throws a RuntimeException wrapping an Exception with the decoded message.
     */
    public void throwRuntimeError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way comparison as checkClockStable, with each condition reading the clock anew.
     */
    public void checkClockWindow() {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis()<now){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==now){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same three-way comparison as checkClockStable, with each condition reading the clock anew.
     */
    public void checkClockTick() {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis()<now){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==now){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Always throws a RuntimeException wrapping an Exception with the decoded message.
     */
    public void throwStateError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way comparison as checkClockStable, with each condition reading the clock anew.
     */
    public void checkClockTrend() {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis()<now){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==now){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same three-way comparison as checkClockStable, with each condition reading the clock anew.
     */
    public void checkClockPhase() {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis()<now){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==now){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Returns a new Date holding the time of the call.
     */
    public Date getCurrentMoment() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body; it has no result, no side effect and takes no lock.
     */
    public void spinWaitShort() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same empty ten-step loop as spinWaitShort.
     */
    public void spinWaitLong() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same empty ten-step loop as spinWaitShort.
     */
    public void spinPause() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same empty ten-step loop as spinWaitShort.
     */
    public void spinWaitMedium() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same empty ten-step loop as spinWaitShort.
     */
    public void spinIdle() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same empty ten-step loop as spinWaitShort.
     */
    public void spinWaitBrief() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same empty ten-step loop as spinWaitShort.
     */
    public void spinBackoff() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same empty ten-step loop as spinWaitShort.
     */
    public void spinRetry() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same empty ten-step loop as spinWaitShort.
     */
    public void spinYield() {
        for (int i = 0; i < 10; i++) {}
    }

}
