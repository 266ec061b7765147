/*
 * Message type that registers its default instance when the class loads and answers the base
 * class's dispatch requests.
 */
package unnamed;

public final class ProtoMessage5 extends ProtoMessageBase {
	private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();
	// These field names are resolved reflectively through the message schema.
	private int zzd;
	private EmbeddedMessage zze;
	private LinkedMessage zzf;

	static {
		ProtoMessageBase.registerDefaultInstance(ProtoMessage5.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dispatch(int method) {
		// Codes are shifted by one: 1 returns byte 1, 3 the schema info, 4 a new message, 5 a
		// builder and 6 the default instance. Code 2 and all others reach throw null, which throws
		// NullPointerException.
		switch (method - 1) {
			case 0:
					return (byte)1;

			case 2:
					Object[] fields = new Object[] { "", "", "" };
                    ProtoMessage5 instance = ProtoMessage5.DEFAULT_INSTANCE;
					return new RawMessageInfo(instance, "", fields);

			case 3:
					return new ProtoMessage5();

			case 4:
					return new MessageBuilder(ProtoMessage5.DEFAULT_INSTANCE);

			case 5:
					return ProtoMessage5.DEFAULT_INSTANCE;
		}

		throw null;
	}
}
