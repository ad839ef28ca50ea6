/*
 * Combines an investor-screen and a startup-screen behaviour to decide whether a favorites view is
 * offered and which kind of items it covers. Both delegates are stored at construction and asked
 * again on every call.
 */
package com.norbebex.africa2019.domain.user_behavior.behaviours;

public class FavoriteScreenBehavior {

   private InvestorScreenBehaviour investorScreenBehaviour;
   private StartupScreensBehaviour startupScreensBehaviour;

   public FavoriteScreenBehavior(InvestorScreenBehaviour investorScreenBehaviour, StartupScreensBehaviour startupScreensBehaviour) {

       this.investorScreenBehaviour = investorScreenBehaviour;
       this.startupScreensBehaviour = startupScreensBehaviour;
   }

   public boolean showFavorite(){
       return investorScreenBehaviour.showFavorite()||startupScreensBehaviour.showFavorite();
   }

   /**
    * Both true gives all, only investor gives investor, and any other combination gives startup.
    */
   public FavoriteType getFavoriteType(){
       if(investorScreenBehaviour.showFavorite()&&startupScreensBehaviour.showFavorite()){
           return FavoriteType.all;
       }else if(investorScreenBehaviour.showFavorite()){
           return FavoriteType.investor;
       }else {
           return  FavoriteType.startup;
       }
   }

   public enum  FavoriteType{
       startup,
       investor,
       all
   }
}
