package resources

import com.tortano.android.bellatec.Language
import language.FlyerLanguage
import mapping.Transformer

/** Maps the flyer library's language to the app's flyer language. */
class ResourceFormatter : Transformer<Language, FlyerLanguage> {
    override fun transform(from: Language): FlyerLanguage = FlyerLanguage.valueOf(from.name)
}
