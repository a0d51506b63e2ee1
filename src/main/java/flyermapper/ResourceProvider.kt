package flyermapper

import com.tortano.android.bellatec.Language
import language.FlyerLanguage
import mapping.Transformer

/** Maps the app's flyer language to the flyer library's language. */
class ResourceProvider : Transformer<FlyerLanguage, Language> {
    override fun transform(from: FlyerLanguage): Language = Language.valueOf(from.name)
}
