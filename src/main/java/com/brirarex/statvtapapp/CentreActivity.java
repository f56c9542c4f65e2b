/*
 * Runs the main menu screen: it shows a banner ad, asks the consent SDK for the user's ad consent
 * status, and offers buttons that open other screens or the store. The consent request is
 * asynchronous. Its callback acts only for a user in the EEA or of unknown location who has not
 * given PERSONALIZED consent. For such a user it either loads a non-personalized banner request at
 * once, or builds, loads and shows a consent form whose close callback may load one. Separately,
 * onCreate loads a default banner request right after starting the consent request. Each
 * p-numbered handler opens P4 with a fixed French text.
 */
package com.brirarex.statvtapapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brirarex.statvtapapp.activity.LaoutAbout;
import com.brirarex.statvtapapp.activity.P4;

import java.net.MalformedURLException;
import java.net.URL;

public class CentreActivity extends AppCompatActivity {

    /**
     * Banner from the centre_main layout. It is assigned in onCreate after the consent request has
     * been started, and the consent callbacks reuse it to load non-personalized requests.
     */
    AdView mAdView;

    /**
     * Built inside the consent callback and kept in a field so the form listener can call show()
     * on it once loading has finished.
     */
    private ConsentForm form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.centre_main);


        // The consent singleton is obtained through the application context, not the activity.
        ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
        // Publisher ids whose consent status is requested. The result arrives in exactly one of
        // the two listener methods below.
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.


                if (consentInformation.isRequestLocationInEeaOrUnknown() && consentStatus != ConsentStatus.PERSONALIZED ) {

                    // Reached only for EEA or unknown-location users without PERSONALIZED status.
                    // NON_PERSONALIZED means a choice already exists, so no form is needed. Any
                    // other status, such as UNKNOWN, takes the form branch.
                    if (consentStatus == ConsentStatus.NON_PERSONALIZED){
                        Bundle extras = new Bundle();
                        // An npa extra of "1" asks AdMob for non-personalized ads. It travels in
                        // the network-extras bundle registered for AdMobAdapter.
                        extras.putString("npa", "1");

                        AdRequest request = new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build();
                        // Issues a further, non-personalized request on the banner, in addition to
                        // the default request made at the end of onCreate.
                        mAdView.loadAd(request);
                    }
                    else{
                        URL privacyUrl = null;
                        // MalformedURLException is a checked exception, so the constant literal
                        // still has to be wrapped.
                        try {
                            privacyUrl = new URL("https://www.appnext.com/privacy-policy-oem-operators");
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        // The form offers both a personalized and a non-personalized option. It is
                        // built here, loaded at the end of this branch and displayed only from
                        // onConsentFormLoaded, so show() follows a completed load.
                        form = new ConsentForm.Builder(CentreActivity.this, privacyUrl)
                                .withListener(new ConsentFormListener() {
                                    @Override
                                    public void onConsentFormLoaded() {
                                        // Consent form loaded successfully.

                                        form.show();
                                    }

                                    @Override
                                    public void onConsentFormOpened() {
                                        // Consent form was displayed.

                                    }

                                    @Override
                                    public void onConsentFormClosed(
                                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                        // Consent form was closed.

                                        if (consentStatus == ConsentStatus.NON_PERSONALIZED){
                                            // Only a non-personalized choice triggers an extra
                                            // load here. A personalized or other result leaves the
                                            // banner with the default request from onCreate.
                                            Bundle extras = new Bundle();
                                            extras.putString("npa", "1");

                                            AdRequest request = new AdRequest.Builder()
                                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                    .build();
                                            mAdView.loadAd(request);
                                        }
                                    }

                                    @Override
                                    public void onConsentFormError(String errorDescription) {
                                        // Consent form error.

                                    }
                                })
                                .withPersonalizedAdsOption()
                                .withNonPersonalizedAdsOption()
                                .build();
                        // load() returns at once. The form appears later, through
                        // onConsentFormLoaded.
                        form.load();
                    }
                }
            }

            // On failure nothing changes, and the banner keeps the default request from onCreate.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.

            }
        });




        // Runs right after the consent request is started, without waiting for its callback. The
        // default request carries no npa extra.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * The View parameter matches the signature Android uses for onClick handlers, and it is never
     * read. p2 through p6 follow the same pattern with different text.
     */
    public void p1(View view){
        // P4 receives its text through the "id_info" extra key, the same key used by every p
        // handler here.
        Intent intent = new Intent(CentreActivity.this, P4.class);
        intent.putExtra("id_info","Dans certaines régions, les gens ont des pratiques différentes et les pratiques de basculement varient considérablement. Dans la plupart des petites villes, le pourboire est moins courant que dans les grandes villes. En outre, beaucoup de gens croient ou ne croient pas au pourboire s'ils ne grandissent pas avec. Car, vous verrez des bocaux dans chaque établissement de restauration rapide à New York, mais vous en trouverez probablement un dans" +
                "\n\nEn frugal, les gens penchent moins souvent et ne sont généralement pas attendus. Et dans le coût élevé des zones, sur les pourboires pour compléter leurs salaires, alors des pourboires sont souvent attendus. En outre, il y a davantage de fournisseurs qui méritent de laisser un pourboire dans les zones de vie où les coûts sont élevés, tels que les concierges, les portiers, les livreurs et les nourrices.");
        startActivity(intent);
    }
    public void p2(View view){
        Intent intent = new Intent(CentreActivity.this, P4.class);
        intent.putExtra("id_info","Vous devriez enregistrer chaque jour les pourboires dans un journal. Vous devez utiliser Form Toreport pour obtenir de tels conseils. Les pourboires incluent - ce que vous recevez de la commande des clients d’autres employés et les pourboires des clients facturés par carte de crédit que vous payez. Vous signalez également les pourboires autres que les espèces que vous obtenez dans les tickets ou autres éléments. des pourboires que vous avez payés aux employés, les pourboires doivent également être signalés avec le nom de la personne à qui vous les avez payés.\n" +
                "\n" +
                "Dans votre journal de bord, vous ne devriez pas ajouter les frais de service que votre employeur ajoute à la facture, puis vous paie en tant que partie de votre facture.\n");
        startActivity(intent);
    }
    public void p3(View view){
        Intent intent = new Intent(CentreActivity.this, P4.class);
        intent.putExtra("id_info","Les pourboires à votre employeur sont très importants car votre employeur peut retenir des impôts sur le revenu et des impôts sociaux ainsi que sur l’assurance-maladie.\n" +
                "\n" +
                "Si vos pourboires pour un mois d’emploi sont inférieurs à $, vous n’avez pas besoin de les signaler à votre. Vous avez besoin de x conseils non-monétaires à votre employeur. C'est ne pas payer la sécurité sociale ou des impôts sur eux.\n");
        startActivity(intent);
    }
    public void p4(View view){
        Intent intent = new Intent(CentreActivity.this, P4.class);
        intent.putExtra("id_info","S'il n'y a pas d'autre à signaler à votre employeur, vous devez utiliser le formulaire 4070 employés de conseils à l'employeur. Vous pouvez remplir le formulaire nécessaire, le signer, le dater et le remettre à votre employeur. Vous pouvez également contacter votre employeur avec votre nom, votre adresse, votre sécurité sociale, le mois de réception des pourboires et le nombre total de pourboires devant être déclarés pour une période donnée. Vous envoyez également ceci à votre employeur. Le rapport sera envoyé à votre d'ici le mois prochain. Si votre emploi se termine au cours de la, vous signalez x la fin de votre emploi.\n" +
                "\n" +
                "Il existe des astuces pour les rapports. Le peut-être égal à 50 pour cent des et taxes que vous devez sur les sous-pourboires.\n");
        startActivity(intent);
    }
    public void p5(View view){
        Intent intent = new Intent(CentreActivity.this, P4.class);
        intent.putExtra("id_info","En tant que musicien indépendant ou chanteur, ou musicien dans un groupe, vous ne pouvez pas faire quelques choses pour promouvoir x et espérer du succès dans votre carrière musicale. La musique hors ligne et en ligne et l'exposition est un processus dans cet âge de bricolage. La musique recherche des artistes qui ont des bases de fans, vendent des CD et sont prêts à aller plus haut. Voici plus de 100 astuces et idées pour vous permettre de penser, d’obtenir, d’obtenir des fans et de vous faire entendre. Vous devez trouver au-dessus de la, pour le talent seul.\n" +
                "\n" +
                "\u00a0l’artiste de musique doit, c’est d’habitude, mais il vaut mieux ne pas plonger dans l’aplan. Mais commencez vous devez. un plan avec des idées et des objectifs quant à ce que vous devez accomplir, mensuellement et annuellement. Commencez petit et faites-en le paquet complet - look, performance, marchandise et style, à l'image de cette marque. A peut être un énoncé descriptif de l’image que vous ou votre bande avez. Soyez unique et à regarder d'une certaine manière .... construisez votre propre personnage de scène unique.\n");
        startActivity(intent);
    }
    public void p6(View view){
        Intent intent = new Intent(CentreActivity.this, P4.class);
        intent.putExtra("id_info","année afin que vous ne donniez pas à une année et ensuite les sautent la suivante. Lorsque vous décidez d’ajouter à la liste, partagez votre liste avec vos amis et voisins qui se trouvent dans le x pour voir x qu’ils sont ces personnes.\n" +
                "\u00a0Par exemple, un courrier peut être versé en espèces, mais peut recevoir jusqu’à un cadeau ou un cadeau que d’autres professions n’autorisent pas les pourboires, en particulier dans le domaine des soins de santé. Vérifiez auprès de l'entreprise avec laquelle ils travaillent pour savoir si le basculement est autorisé, ajoutez quelqu'un à votre liste. vous connaissez quelqu'un et plus vous en avez, plus vous devriez donner un pourboire. Quelqu'un qui vous a fait plaisir pendant des années est-ce\n");
        startActivity(intent);
    }
    /**
     * Opens the developer's store page in whatever app handles ACTION_VIEW for an https URI.
     */
    public void moreapps(View view){
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=exampledev");
        startActivity(new Intent(Intent.ACTION_VIEW,uri));
    }
    public void rateapp(View view)
    {
        // The app's own package name identifies its store listing in both URIs below.
        String appPackageName = getApplicationContext().getPackageName();
        // The market scheme targets the Play Store app. If no activity handles it, startActivity
        // throws, and the catch below takes over.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appPackageName));
        try{
            startActivity(viewIntent);
        }catch(Exception e)
        {
            // Reuses the same intent with the https form of the listing URL, so a browser can open
            // it.
            viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName));
            startActivity(viewIntent);
        }
    }
    public void about(View view)
    {
        // Opens the about screen. No extras are passed.
        startActivity(new Intent(this,LaoutAbout.class));
    }
}
