/*
 * Builds one of twenty-five set wrappers around a set from the same SetProvider, with the wrapper
 * chosen by a type fixed at construction. Every call to get asks the provider for its set again
 * and returns a new wrapper, so nothing is cached despite the local names. Types 2 and 10 also set
 * active to false on the new wrapper before it is returned. Any type outside 0 to 24 falls through
 * to DefaultSetWrapper.
 */
package unnamed;

import java.util.Set;

public final class ProviderSwitch implements ValueProvider {
    /**
     * This value is not range-checked, so a negative type or one above 24 quietly gets the default
     * wrapper rather than failing.
     */
    public final int type;
    /**
     * Every branch of get, the default included, calls this provider exactly once per call.
     */
    public final SetProvider set_provider;

    /**
     * The provider comes first in the parameter order, then the type.
     */
    public ProviderSwitch(SetProvider param, int type) {
        this.type = type;
        this.set_provider = param;
    }

    @Override // unnamed.ValueProvider
    public final Object get() {
        SetProvider idType = this.set_provider;
        // Example: type 3 builds a SetWrapper3 around a freshly fetched set on each call, so two
        // calls return two distinct wrappers.
        switch (this.type) {
            case 0:
                Set elems0 = idType.get();
                SetWrapper0 dataCached = new SetWrapper0(elems0);
                return dataCached;
            case 1:
                Set elems1 = idType.get();
                SetWrapper1 dataCached1 = new SetWrapper1(elems1);
                return dataCached1;
            case 2:
                Set elems2 = idType.get();
                SetWrapper2 dataCached2 = new SetWrapper2(elems2);
                // Only this case and case 10 change a wrapper after building it; every other case
                // returns the wrapper exactly as constructed.
                dataCached2.active = false;
                return dataCached2;
            case 3:
                Set elems3 = idType.get();
                SetWrapper3 dataCached3 = new SetWrapper3(elems3);
                return dataCached3;
            case 4:
                Set elems4 = idType.get();
                SetWrapper4 dataCached4 = new SetWrapper4(elems4);
                return dataCached4;
            case 5:
                Set elems5 = idType.get();
                SetWrapper5 dataCached5 = new SetWrapper5(elems5);
                return dataCached5;
            case 6:
                Set elems6 = idType.get();
                SetWrapper6 dataCached6 = new SetWrapper6(elems6);
                return dataCached6;
            case 7:
                Set elems7 = idType.get();
                SetWrapper7 dataCached7 = new SetWrapper7(elems7);
                return dataCached7;
            case 8:
                Set elems8 = idType.get();
                SetWrapper8 dataCached8 = new SetWrapper8(elems8);
                return dataCached8;
            case 9:
                Set elems9 = idType.get();
                SetWrapper9 dataCached9 = new SetWrapper9(elems9);
                return dataCached9;
            case 10:
                Set elems10 = idType.get();
                SetWrapper10 dataCached10 = new SetWrapper10(elems10);
                // As in case 2, the wrapper is returned with active set to false.
                dataCached10.active = false;
                return dataCached10;
            case 11:
                Set elems11 = idType.get();
                SetWrapper11 dataCached11 = new SetWrapper11(elems11);
                return dataCached11;
            case 12:
                Set elems12 = idType.get();
                SetWrapper12 dataCached12 = new SetWrapper12(elems12);
                return dataCached12;
            case 13:
                Set elems13 = idType.get();
                SetWrapper13 dataCached13 = new SetWrapper13(elems13);
                return dataCached13;
            case 14:
                Set elems14 = idType.get();
                SetWrapper14 dataCached14 = new SetWrapper14(elems14);
                return dataCached14;
            case 15:
                Set elems15 = idType.get();
                SetWrapper15 dataCached15 = new SetWrapper15(elems15);
                return dataCached15;
            case 16:
                Set elems16 = idType.get();
                SetWrapper16 dataCached16 = new SetWrapper16(elems16);
                return dataCached16;
            case 17:
                Set elems17 = idType.get();
                SetWrapper17 dataCached17 = new SetWrapper17(elems17);
                return dataCached17;
            case 18:
                Set elems18 = idType.get();
                SetWrapper18 dataCached18 = new SetWrapper18(elems18);
                return dataCached18;
            case 19:
                Set elems19 = idType.get();
                SetWrapper19 dataCached19 = new SetWrapper19(elems19);
                return dataCached19;
            case 20:
                Set elems20 = idType.get();
                SetWrapper20 dataCached20 = new SetWrapper20(elems20);
                return dataCached20;
            case 21:
                Set elems21 = idType.get();
                SetWrapper21 dataCached21 = new SetWrapper21(elems21);
                return dataCached21;
            case 22:
                Set elems22 = idType.get();
                SetWrapper22 dataCached22 = new SetWrapper22(elems22);
                return dataCached22;
            case 23:
                Set elems23 = idType.get();
                SetWrapper23 dataCached23 = new SetWrapper23(elems23);
                return dataCached23;
            case 24:
                Set elems24 = idType.get();
                SetWrapper24 dataCached24 = new SetWrapper24(elems24);
                return dataCached24;
            // Example: a type of 25 or -1 ends up here.
            default:
                Set _elements = idType.get();
                return new DefaultSetWrapper(_elements);
        }
    }
}
