package com.google.firebase.icing;

public final class R {
    private R() {}

    public static final class attr {
        public static final int allowShortcuts = 2130903085;
        public static final int contentProviderUri = 2130903359;
        public static final int corpusId = 2130903376;
        public static final int corpusVersion = 2130903377;
        public static final int defaultIntentAction = 2130903401;
        public static final int defaultIntentActivity = 2130903402;
        public static final int defaultIntentData = 2130903403;
        public static final int documentMaxAgeSecs = 2130903423;
        public static final int featureType = 2130903511;
        public static final int indexPrefixes = 2130903603;
        public static final int inputEnabled = 2130903610;
        public static final int noIndex = 2130903893;
        public static final int paramName = 2130903917;
        public static final int paramValue = 2130903918;
        public static final int perAccountTemplate = 2130903926;
        public static final int schemaOrgProperty = 2130903995;
        public static final int schemaOrgType = 2130903996;
        public static final int searchEnabled = 2130904001;
        public static final int searchLabel = 2130904004;
        public static final int sectionContent = 2130904007;
        public static final int sectionFormat = 2130904008;
        public static final int sectionId = 2130904009;
        public static final int sectionType = 2130904010;
        public static final int sectionWeight = 2130904011;
        public static final int semanticallySearchable = 2130904017;
        public static final int settingsDescription = 2130904018;
        public static final int sourceClass = 2130904055;
        public static final int subsectionSeparator = 2130904092;
        public static final int toAddressesSection = 2130904231;
        public static final int trimmable = 2130904265;
        public static final int userInputSection = 2130904282;
        public static final int userInputTag = 2130904283;
        public static final int userInputValue = 2130904284;

        private attr() {}
    }

    public static final class id {
        public static final int contact = 2131230863;
        public static final int date = 2131230876;
        public static final int demote_common_words = 2131230883;
        public static final int demote_rfc822_hostnames = 2131230884;
        public static final int email = 2131230913;
        public static final int html = 2131230959;
        public static final int icon_uri = 2131230964;
        public static final int index_entity_types = 2131230970;
        public static final int instant_message = 2131230972;
        public static final int intent_action = 2131230973;
        public static final int intent_activity = 2131230974;
        public static final int intent_data = 2131230975;
        public static final int intent_data_id = 2131230976;
        public static final int intent_extra_data = 2131230977;
        public static final int large_icon_uri = 2131230986;
        public static final int match_global_nicknames = 2131231007;
        public static final int omnibox_title_section = 2131231080;
        public static final int omnibox_url_section = 2131231081;
        public static final int plain = 2131231097;
        public static final int rfc822 = 2131231112;
        public static final int text1 = 2131231225;
        public static final int text2 = 2131231226;
        public static final int thing_proto = 2131231242;
        public static final int url = 2131231264;

        private id() {}
    }

    public static final class styleable {
        public static final int[] AppDataSearch = new int[0];
        public static final int[] Corpus = {2130903359, 2130903376, 2130903377, 2130903423, 2130903926, 2130903996,
                2130904017, 2130904265};
        public static final int Corpus_contentProviderUri = 0;
        public static final int Corpus_corpusId = 1;
        public static final int Corpus_corpusVersion = 2;
        public static final int Corpus_documentMaxAgeSecs = 3;
        public static final int Corpus_perAccountTemplate = 4;
        public static final int Corpus_schemaOrgType = 5;
        public static final int Corpus_semanticallySearchable = 6;
        public static final int Corpus_trimmable = 7;
        public static final int[] FeatureParam = {2130903917, 2130903918};
        public static final int FeatureParam_paramName = 0;
        public static final int FeatureParam_paramValue = 1;
        public static final int[] GlobalSearch = {2130903401, 2130903402, 2130903403, 2130904001, 2130904004,
                2130904018};
        public static final int GlobalSearchCorpus_allowShortcuts = 0;
        public static final int GlobalSearchSection_sectionContent = 0;
        public static final int GlobalSearchSection_sectionType = 1;
        public static final int GlobalSearch_defaultIntentAction = 0;
        public static final int GlobalSearch_defaultIntentActivity = 1;
        public static final int GlobalSearch_defaultIntentData = 2;
        public static final int GlobalSearch_searchEnabled = 3;
        public static final int GlobalSearch_searchLabel = 4;
        public static final int GlobalSearch_settingsDescription = 5;
        public static final int[] GlobalSearchCorpus = {2130903085};
        public static final int[] GlobalSearchSection = {2130904007, 2130904010};
        public static final int[] IMECorpus = {2130903610, 2130904055, 2130904231, 2130904282, 2130904283, 2130904284};
        public static final int IMECorpus_inputEnabled = 0;
        public static final int IMECorpus_sourceClass = 1;
        public static final int IMECorpus_toAddressesSection = 2;
        public static final int IMECorpus_userInputSection = 3;
        public static final int IMECorpus_userInputTag = 4;
        public static final int IMECorpus_userInputValue = 5;
        public static final int[] Section = {2130903603, 2130903893, 2130903995, 2130904008, 2130904009, 2130904011,
                2130904092};
        public static final int SectionFeature_featureType = 0;
        public static final int Section_indexPrefixes = 0;
        public static final int Section_noIndex = 1;
        public static final int Section_schemaOrgProperty = 2;
        public static final int Section_sectionFormat = 3;
        public static final int Section_sectionId = 4;
        public static final int Section_sectionWeight = 5;
        public static final int Section_subsectionSeparator = 6;
        public static final int[] SectionFeature = {2130903511};

        private styleable() {}
    }
}
