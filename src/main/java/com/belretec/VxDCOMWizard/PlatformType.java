package com.belretec.VxDCOMWizard;

/**
 * Reports a fixed platform; every query answers T2.x, never AE.
 */
public class PlatformType
{
    // tests if the platform is T2.x
    public static boolean isT2x()
    {
        return true;
    }	

    // tests if the platform is AE
    public static boolean isAE()
    {
        return false;
    }		
   
    
    public static String getPlatformType()
    {
        // Matches isT2x() returning true and isAE() returning false.
        return "T2.x";
    }
}
