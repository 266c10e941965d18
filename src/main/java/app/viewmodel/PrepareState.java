package app.viewmodel;

import a3.StringFormatter;
import kotlin.Result;

public final class PrepareState {
    public final Object category;
    public final Object language;
    public final Object voice;

    public PrepareState(Object language, Object category, Object voice) {
        this.language = language;
        this.category = category;
        this.voice = voice;
    }

    public static PrepareState copy(PrepareState prepareState, Result language, Result category, Result voice, int mask) {
        Result languageResult = (mask & 1) != 0 ? Result.box_impl(prepareState.language) : language;
        Result categoryResult = (mask & 2) != 0 ? Result.box_impl(prepareState.category) : category;
        Result voiceResult = (mask & 4) != 0 ? Result.box_impl(prepareState.voice) : voice;
        Object newLanguage = languageResult.unbox_impl();
        Object newCategory = categoryResult.unbox_impl();
        Object newVoice = voiceResult.unbox_impl();
        return new PrepareState(newLanguage, newCategory, newVoice);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrepareState)) {
            return false;
        }
        PrepareState prepareState = (PrepareState) obj;
        return Result.equals_impl0(this.language, prepareState.language) && Result.equals_impl0(this.category, prepareState.category) && Result.equals_impl0(this.voice, prepareState.voice);
    }

    @Override
    public final int hashCode() {
        return Result.hashCode_impl(this.voice) + ((Result.hashCode_impl(this.category) + (Result.hashCode_impl(this.language) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String languageText = Result.toString_impl(this.language);
        String categoryText = Result.toString_impl(this.category);
        String voiceText = Result.toString_impl(this.voice);
        StringBuilder prefix = kotlin.reflect.jvm.internal.impl.builtins.a_2.j("DataPrepareState(language=", languageText, ", category=", categoryText, ", voice=");
        return StringFormatter.appendAndBuild(prefix, voiceText, ")");
    }

    public PrepareState() {
        this(Result.box_impl(Result.constructor_impl(Boolean.FALSE)).unbox_impl(), Result.box_impl(Result.constructor_impl(Boolean.FALSE)).unbox_impl(), Result.box_impl(Result.constructor_impl(Boolean.FALSE)).unbox_impl());
    }
}
