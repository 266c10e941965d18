/*
 * Captures a DAO, nine strings, an int and two voice-setting objects so AccountOpsKt.saveSettings
 * can be called later as a one-argument Kotlin function. invoke takes the coroutine continuation
 * as its argument, inserts the fixed "wav" format as the second value, and returns saveSettings's
 * result unchanged.
 */
package app.voice2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TtsConfigSaveFunction implements Function1 {
    public final String firstText;
    public final String format;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final int number;
    public final String sixthText;
    public final String seventhText;
    public final String eighthText;
    public final String ninthText;
    public final LocalVoiceSetting localVoiceSetting;
    public final VoiceSetting voiceSetting;
    public final AccountDao accountDao;

    public TtsConfigSaveFunction(AccountDao accountDao, String firstText, String secondText, String thirdText, String fourthText, String fifthText, int number, String sixthText, String seventhText, String eighthText, String ninthText, LocalVoiceSetting localVoiceSetting, VoiceSetting voiceSetting) {
        this.accountDao = accountDao;
        this.firstText = firstText;
        // As in AudioSaveFunction, the format is fixed for every instance, and callers cannot
        // choose another one.
        this.format = "wav";
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.number = number;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.localVoiceSetting = localVoiceSetting;
        this.voiceSetting = voiceSetting;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String first = this.firstText;
        String format = this.format;
        String second = this.secondText;
        String third = this.thirdText;
        String fourth = this.fourthText;
        String fifth = this.fifthText;
        int number = this.number;
        String sixth = this.sixthText;
        String seventh = this.seventhText;
        String eighth = this.eighthText;
        String ninth = this.ninthText;
        LocalVoiceSetting localVoiceSetting = this.localVoiceSetting;
        VoiceSetting voiceSetting = this.voiceSetting;
        Continuation continuation = (Continuation) obj;
        AccountDao accountDao = this.accountDao;
        // A null DAO fails here with NullPointerException before any setting is saved.
        accountDao.getClass();
        // The argument order must match saveSettings' parameters exactly, since most values are
        // Strings and a swap would still compile.
        return AccountOpsKt.saveSettings(accountDao, first, format, second, third, fourth, fifth, number, sixth, seventh, eighth, ninth, localVoiceSetting, voiceSetting, continuation);
    }
}
