/*
 * Tests whether an exception, or the exception carried by an ActionEvent, is an ImporterException
 * with a given reason. Each overload returns false for a null input, a null reason or another
 * exception type, and otherwise delegates to the next.
 */
package cz.jalmevel.lovochemie.utils;

import cz.jalmevel.action.ActionEvent;

import org.importer.ImporterException;

public class ExceptionUtils {

    public static boolean isReason(ImporterException ie, ImporterException.Reason reason) {
        return ie != null && ie.getReason() != null && ie.getReason().equals(reason);
    }

    public static boolean isReason(Exception e, ImporterException.Reason reason) {
        return e != null && e instanceof ImporterException ? isReason((ImporterException) e, reason) : false;
    }

    public static boolean isReason(ActionEvent ae, ImporterException.Reason reason) {
        return ae != null && ae.exception != null ? isReason(ae.exception, reason) : false;
    }

}
