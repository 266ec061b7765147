package unnamed

/** The filter list a premium filter sheet is opened for (BottomSheetFilterPremium.filterList). */
class FilterList
