/*
 * Static lookup data for a character animation: five numbered frame sets, each split into three
 * parallel arrays (a pattern number, a drawable resource id and a duration per frame), two more
 * drawable sequences for reaction scenes, Japanese and English line pools for four situations, and
 * a stage-to-background lookup. Index i of kindsSetN, framesN and durationsN describes the same
 * frame, so the three arrays of one set must keep the same length and order. Every field is a
 * static array without final, so all readers share one copy and a change made through any
 * reference is seen everywhere. Only getBackground holds logic.
 */
package org.garvivo.android.pesolwpdancefree;

/**
 * Only static members are declared, so the tables belong to the class rather than to an instance.
 */
public class LevelUpTables {

	//各アニメーションのフレーム列と同じ長さのパターン番号
	public static int[] kindsSet1 = {
		0,8,9,1,8,0,7,10,10,7
	};
	
	/**
	 * kindsSet2 has 16 entries, matching frames2 and durations2. Across all five sets a pattern
	 * number always pairs with the same drawable: 0 with s010001, 1 with s010002, 7 with s010008,
	 * 8 with s010010, 10 with s010016, 12 with s010023, 13 with s010026. For example kindsSet2[4]
	 * is 12 and frames2[4] is s010023, so editing a frames entry needs the matching kinds entry
	 * changed to keep that pairing.
	 */
	public static int[] kindsSet2 = {
		0,8,1,2,12,2,1,8,0,7,
		11,6,5,6,10,7
	};
	
	/**
	 * 17 entries; the run 0,1,2,3,4 jumps to 13 instead of 5, so frames3[5] is s010026 rather than
	 * s010006.
	 */
	public static int[] kindsSet3 = {
		0,1,2,3,4,13,6,7,0,8,
		9,1,8,0,7,10,11
	};
	
	/**
	 * 20 entries; the trailing comma after the last 7 adds no element, so the length still matches
	 * frames4.
	 */
	public static int[] kindsSet4 = {
		8,9,1,8,0,7,10,11,7,0,
		8,1,2,12,3,4,13,5,6,7,
	};

	/**
	 * The longest set at 36 entries: it climbs 0 to 7, and later goes 5,13,4,3,12 before ending on
	 * 5,6,7, which frames5 mirrors as s010006, s010026, s010005, s010004, s010023.
	 */
	public static int[] kindsSet5 = {
		0,1,2,3,4,5,6,7,0,8,
		9,1,8,0,7,10,11,7,0,8,
		1,2,12,3,4,13,5,13,4,3,
		12,3,4,5,6,7
	};

	//シーンごとのanimationフレーム
	
	public static int[] frames1 = {R.drawable.s010001, R.drawable.s010010, R.drawable.s010011,
		R.drawable.s010002, R.drawable.s010010, R.drawable.s010001,
		R.drawable.s010008, R.drawable.s010016, R.drawable.s010016,
		R.drawable.s010008
	};

	/**
	 * Every entry is 100, so all ten frames of set 1 get equal time, 1000 in total; slowing one
	 * frame means editing only its index.
	 */
	public static int[] durations1 = {100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100
	};

	/**
	 * 16 drawables; s010023 (pattern 12) appears only in sets 2, 4 and 5.
	 */
	public static int[] frames2 = {R.drawable.s010001, R.drawable.s010010, R.drawable.s010002,
		R.drawable.s010003, R.drawable.s010023, R.drawable.s010003,
		R.drawable.s010002, R.drawable.s010010, R.drawable.s010001,
		R.drawable.s010008, R.drawable.s010017, R.drawable.s010007,
		R.drawable.s010006, R.drawable.s010007, R.drawable.s010016,
		R.drawable.s010008
	};

	/**
	 * Must keep 16 entries to line up with frames2; all are 100, 1600 in total.
	 */
	public static int[] durations2 = {100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100
	};
	
	/**
	 * 17 drawables, ending on s010016 and s010017, patterns 10 and 11.
	 */
	public static int[] frames3 = {R.drawable.s010001, R.drawable.s010002, R.drawable.s010003,
		R.drawable.s010004, R.drawable.s010005, R.drawable.s010026,
		R.drawable.s010007, R.drawable.s010008, R.drawable.s010001,
		R.drawable.s010010, R.drawable.s010011, R.drawable.s010002,
		R.drawable.s010010, R.drawable.s010001, R.drawable.s010008,
		R.drawable.s010016, R.drawable.s010017
	};

	/**
	 * 17 entries of 100, 1700 in total.
	 */
	public static int[] durations3 = {100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100
	};

	/**
	 * Unlike the other sets this one starts at s010010 (pattern 8) rather than s010001 (pattern
	 * 0).
	 */
	public static int[] frames4 = {R.drawable.s010010, R.drawable.s010011, R.drawable.s010002,
		R.drawable.s010010, R.drawable.s010001, R.drawable.s010008,
		R.drawable.s010016, R.drawable.s010017, R.drawable.s010008,
		R.drawable.s010001, R.drawable.s010010, R.drawable.s010002,
		R.drawable.s010003, R.drawable.s010023, R.drawable.s010004,
		R.drawable.s010005, R.drawable.s010026, R.drawable.s010006,
		R.drawable.s010007, R.drawable.s010008
	};

	/**
	 * 20 entries of 100, 2000 in total.
	 */
	public static int[] durations4 = {100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100
	};

	/**
	 * 36 drawables; each reference repeats the one kindsSet5 names at the same index.
	 */
	public static int[] frames5 = {R.drawable.s010001, R.drawable.s010002, R.drawable.s010003,
		R.drawable.s010004, R.drawable.s010005, R.drawable.s010006,
		R.drawable.s010007, R.drawable.s010008, R.drawable.s010001,
		R.drawable.s010010, R.drawable.s010011, R.drawable.s010002,
		R.drawable.s010010, R.drawable.s010001, R.drawable.s010008,
		R.drawable.s010016, R.drawable.s010017, R.drawable.s010008,
		R.drawable.s010001, R.drawable.s010010, R.drawable.s010002,
		R.drawable.s010003, R.drawable.s010023, R.drawable.s010004,
		R.drawable.s010005, R.drawable.s010026, R.drawable.s010006,
		R.drawable.s010026, R.drawable.s010005, R.drawable.s010004,
		R.drawable.s010023, R.drawable.s010004, R.drawable.s010005,
		R.drawable.s010006, R.drawable.s010007, R.drawable.s010008
	};

	/**
	 * Twelve rows of three give 36 entries, the length of frames5; 3600 in total.
	 */
	public static int[] durations5 = {100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100,
		100, 100, 100
	};
	
	//喜ぶ・叱るシーン
	static int[] yorokobiFrames = {
		R.drawable.yorokobi01, R.drawable.yorokobi02, R.drawable.yorokobi03, R.drawable.yorokobi04,
		R.drawable.yorokobi05, R.drawable.yorokobi06, R.drawable.yorokobi07, R.drawable.yorokobi08
	};
	
	/**
	 * Thirteen drawables in numeric order, against eight in yorokobiFrames; neither reaction
	 * sequence has a kinds or durations array here, unlike the five numbered sets.
	 */
	static int[] shikaruFrames = {
		R.drawable.shikaru01, R.drawable.shikaru02, R.drawable.shikaru03, R.drawable.shikaru04,
		R.drawable.shikaru05, R.drawable.shikaru06, R.drawable.shikaru07, R.drawable.shikaru08,
		R.drawable.shikaru09, R.drawable.shikaru10, R.drawable.shikaru11, R.drawable.shikaru12,
		R.drawable.shikaru13
	};
	
	//セリフ
	static String[] praiseTextsJa = {
		"ほめられた♪",
		"うれしい♪",
		"ありがとう♪",
		"うふふ♪",
		"えへへ♪",
		"えっへん♪",
		"わーい♪",
		"まあね♪",
		"♪～♪～♪",
		"おー♪",
		"照れる・・・",
		"照れるなあ・・・",
		"いや～それほどでも・・・",
		"いや～",
		"しあわせ～",
		"ほめてくれてありがとう♪",
		"ほめられてのびるタイプです♪",
		"笑顔になっちゃう",
		"好きになりそう",
		"うほっ",
		"でへへ",
		"うんうん♪",
		"あはははは",
		"どうも♪",
		"やったー！",
		"嬉しい気持ちになる",
		"いつもありがとう",
		"ふふっ♪",
		"それほどでもないよ",
		"お世辞言っても何も出ないよー",
		"う、嬉しくなんかないんだからね！",
		"ほめられるような事は何もしてないよ",
		"そ、そうくるか・・・",
		"ドキドキする",
		"優しくしないでっ！",
		"照れるってば・・・",
		"う、うん・・・",
		"や、やだなーもう",
		"・・・うん、ありがと",
		"・・・照れる",
		"や、やめてよー照れるよー",
		"あはっ",
		"えっへっへ",
		"最高の気分♪",
		"まじで！",
		"ふっふっふ",
		"わーいわーい♪",
		"どうもどうも",
		"わっしょーい",
		"テンション上がってきた",
		"あ、ありがとっ",
		"いやーそれほどでもないっていうか・・・",
		"嬉しくないわけないじゃん",
		"やばい、笑いそう・・・",
		"やーやーやーそれほどでもー",
		"もっとほめてもいいよ",
		"わっはっはっ♪",
		"ふふーん♪",
		"♪",
		"いぇい！",
		"言葉にできない",
		"やったやった",
		"さんきゅー",
		"嬉しいなあ",
		"届けこの気持ち！",
		"だんだん嬉しくなってきた",
		"すごく嬉しいんだけど！",
		"思ったより嬉しいなあ",
		"もっとほめてよ",
		"ルンルン気分ってやつ？",
	};
	/**
	 * The English pool holds a different number of entries from praiseTextsJa, so an index valid
	 * for the Japanese list can fall past the end of this one. Trailing spaces such as in "Thank
	 * you! " are part of the strings.
	 */
	static String[] praiseTextsEn = {
		"I was praised.",
		"I am happy.",
		"Thank you! ",
		"Heh-heh!",
		"Aha!",
		"Yahoo!",
		"Yay!",
		"Yippee!",
		"Hurrah!",
		"Hooray!",
		"Don't mention it.",
		"Hey!",
		"Thank you.  I'm embarrassed.",
		"How flattering.",
		"Not really.",
		"I'm so happy.",
		"Thank you for your praising me.",
		"I'm grown by praise.",
		"It makes me smile.",
		"I'll come to like you.",
		"Uh-huh.",
		"Um-hum.",
		"Ha-ha!",
		"Thanks a lot.",
		"It makes me happy.",
		"I thank you all the time.",
		"Flattery will get you nowhere.",
		"You know, I'm not glad. ",
		"I did nothing to be praised.",
		"You say so?",
		"I'm excited.",
		"Don't be too kind to me.",
		"Don't make me bashful.",
		"Oh!",
		"OK.  Thank you.",
		"I'm embarrassed.",
		"Oh, no.  Don't make me bashful.",
		"I'm feeling on top of the world.",
		"Really?",
		"I'm so glad.",
		"Oh, thank you.",
		"I don't think I deserve it.",
		"Why am I not happy?",
		"Oh, no.  I can't help smiling.",
		"No, no.  Not really.",
		"You could praise me more.",
		"I see.",
		"I'm so glad.",
		"I'm too glad for words.",
		"I did it.",
		"Thank you.  ",
		"I want you know how I feel.",
		"I gradually came to be glad.",
		"I'm pleased very much.",
		"I'm more pleased than expected.",
		"Please praise me more.",
		"I'm in heaven.",
	};
	
	/**
	 * Lines for the rice ball situation; lengths differ between the Japanese and English pools, so
	 * each needs its own index range.
	 */
	static String[] riceBallTextsJa = {
		"新米はおいしい",
		"具はうめぼしに限る！",
		"おいしい",
		"ありがとう",
		"もぐもぐ・・・",
		"綺麗な三角形にまとめあげ・・・デリシャス",
		"硬すぎず　かといってシャリがバラけない・・・",
		"絶妙な握り・・・まさにデリシャス！",
		"美味ッ！",
		"はむはむ・・・",
		"むぐむぐ・・・",
		"パクパク・・・",
		"・・・梅だ",
		"・・・シャケだ",
		"・・・昆布だ",
		"・・・タラコだ",
		"・・・ツナだ",
		"・・・明太子だ",
		"海苔がパリパリッ♪",
		"しっとり風味♪",
		"あっ・・・梅",
		"あっ・・・シャケ",
		"あっ・・・昆布",
		"あっ・・・タラコ",
		"あっ・・・ツナ",
		"あっ・・・明太子",
		"おにぎり？おむすび？にぎりめし？",
		"しあわせ～",
		"生きるは食べる！",
		"いただきます♪",
		"むぐっ",
		"おなかすいてたから美味しい♪",
		"ハラが減ってはなんとやら",
		"悪魔的にうまい",
		"ふるさとの味がする",
		"あ、まだあたたかい",
		"冷えても美味しい",
		"なかなか美味しい！",
		"いつもありがとう",
		"んぐっ！",
		"もう一個ください",
		"もっと食べたい",
		"のりがパリパリ",
		"自分でもにぎるよ",
		"おにぎり～",
		"おっにっぎっり～♪",
		"おなかすいてたんだ",
		"おにぎり大好き！",
		"うまい！もう一個！",
	};
	/**
	 * Entries are in case-sensitive alphabetical order, unlike the Japanese pool, so the same
	 * index in both lists gives unrelated lines; "Mmm.  Broiled salmon" sorts before "Mmm.  Cod
	 * roe." for example.
	 */
	static String[] riceBallTextsEn = {
 "Chomp-chomp.",
 "Delicious!  ", 
 "Delicious!  One more please.", 
 "I like pickled plum in my rice ball.", 
 "I sometimes make rice balls by myself.", 
 "I'd like to have a bit more.", 
 "I'll have it.", 
 "I'll make a rice ball in a triangular shape.", 
 "I'm happy.", 
 "I'm very hungry.", 
 "Is a rice ball Onigiri, Omusubi, or Nigirimeshi in Japanese? ", 
 "It tastes good though it's not hot any more.",
 "It tastes good.", 
 "It tastes so good since I'm very hungry.", 
 "It's awfully tasty.", 
 "It's pretty good.", 
 "It's still hot.", 
 "Mmm.  Broiled salmon", 
 "Mmm.  Cod  roe.", 
 "Mmm.  Mentaiko, cod roe preserved in salt and red pepper.", 
 "Mmm.  Pickled plum.  ",
 "Mmm.  Seaweed.", 
 "Mmm.  Tuna.  ", 
 "Newly harvested rice tastes better.", 
 "Nice pressing!  So delicious!", 
 "Not too hard, not too soft.  ",
 "One more please.",
 "Rice balls are my favorite food.", 
 "Thank you.",
 "The dried seaweed is very crispy.",
 "This dried seaweed is moist.",
 "This dried seaweed is very crispy.",
 "This is homemade taste.", 
 "To live is to eat.",
 "Wow, broiled salmon!", 
 "Wow, cod  roe!", 
 "Wow, Mentaiko, cod roe preserved in salt and red pepper!", 
 "Wow, pickled plum! ", 
 "Wow, seaweed!",
 "Wow, tuna!  ",
 "Yay!  A rice ball!",
 "You are always kind to me.", 
 "You can't fight on an empty stomach.",
	};
	
	/**
	 * The Japanese juice pool is longer than juiceTextsEn, so indexes cannot be shared between
	 * them.
	 */
	static String[] juiceTextsJa = {
		"とても美味しい♪",
		"100%ジュース♪",
		"たまにはコーラも飲んでみたい",
		"やっぱりみかんジュースが一番！",
		"・・・・・・・・・・・",
		"おいしい",
		"ありがとう",
		"チュー",
		"美味っ",
		"よく冷えてる",
		"ちょっとぬるい･･･かな",
		"ジュースをくれてありがとう",
		"ジュースをありがとうございます",
		"しあわせ～",
		"いただきます♪",
		"デリシャス",
		"みかんジュース？オレンジジュース？",
		"のどがかわいていたから美味しい♪",
		"うん！おいしい♪",
 		"ちょっとこぼれた！",
 		"すっぱい！",
 		"こののどごし！",
 		"すっぱいなー",
 		"この酸味！",
 		"もっと飲みたいな",
 		"んぐっ！",
 		"のどがかわいてたんだよね",
 		"おいしいね～",
 		"これおいしくない？",
 		"もっとたくさん飲みたい",
 		"うまい！もう1杯！",
	};
	/**
	 * Entries are in a different order from juiceTextsJa, so index 0 here is "100% pure juice."
	 * while the Japanese index 0 is another line.
	 */
	static String[] juiceTextsEn = {
		"100% pure juice.",
		"How smoothly this goes down the throat! ",
		"How tasty this is!",
		"I like this sourness.",
		"I'd like coke once in a while.",
		"I'd like to drink much more.",
		"I'd like to drink some more.",
		"I'll have it.",
		"I'm so happy!",
		"Isn't this tasty?",
		"It' delicious !",
		"It tastes delicious.",
		"It tastes good.",
		"It tastes sour!",
		"It tastes very good because I am thirsty. ",
		"It tastes wonderful.",
		"It's lukewarm ・・・a little. ",
		"It's well chilled.",
		"Oops!  I spilled a little.  ",
		"Orange juice is the best after all.",
		"Orange juice?",
		"Thank you for this juice.",
		"Thank you.",
		"This tastes very sour.",
		"Wonderfully delicious!  Can I have another juice?  ",
		"Wow!", 
		"Yes, it's very good.", 
		"You were so thirsty, weren't you?",
	};
	
	/**
	 * Much longer than scoldTextsEn; any index drawn from this list's length may exceed the
	 * English one.
	 */
	static String[] scoldTextsJa = {
		"また怒られた・・・",
		"・・・・・・・・・・・",
		"うーん・・・",
		"えーん・・・",
		"えー・・・",
		"はぁー・・・",
		"もーう・・・",
		"もう・・・",
		"うぅぅぅ・・・・",
		"あー・・・",
		"あぅ・・・",
		"げぇー・・・",
		"はうあっ！",
		"げげげ・・・",
		"げげげ～",
		"ぎょぎょ",
		"ぎゃふん",
		"むむむっ・・・",
		"だっふんだ",
		"あらら",
		"ほめられてのびるタイプです",
		"うはっ",
		"ぐはっ",
		"そんな･･･",
		"きらいになりそう…",
		"ほっといて・・・",
		"なんで！？？",
		"どうしてですか",
		"やめてください",
		"ひどい",
		"なんでまた",
		"きびしい・・・",
		"まいった・・・",
		"ガーン",
		"トホホ",
		"うう・・・",
		"感じ悪っ",
		"やるせない・・・",
		"やるせない・・・この気持ち・・・",
		"本気！？",
		"マジですか",
		"なんでですか",
		"ちょっと・・・ひどくない？",
		"僕のせい？",
		"ごめんなさい",
		"もうしわけありません",
		"すみませんでした",
		"スミマセン",
		"すんません",
		"ゴメン",
		"嫌な気分です",
		"なんで急に！？",
		"どうして・・・",
		"ぶつぶつ・・・",
		"ショック・・・",
		"しょんぼり・・・",
		"弁解はしないよ",
		"今は反省している",
		"そこに愛はあるのか",
		"愛のムチと思っとく",
		"まじで！？",
		"ダメ出し！？",
		"次はがんばる"
	};
	/**
	 * Shorter English pool whose order does not follow scoldTextsJa, so the two are chosen from
	 * independently.
	 */
	static String[] scoldTextsEn = {
		"Are you serious?",
		"I feel down.",
		"I hate it.",
		"I might be going to hate you. ",
		"I think it's your loving smack.",
		"I won't try to explain.",
		"I'll do my best next time.",
		"I'm embarrassed.",
		"I'm grown by praise.",
		"I'm in a disconsolate mood.",
		"I'm in such a disconsolate mood.",
		"I'm lonely.",
		"I'm scolded again.",
		"I'm shocked.",
		"I'm sorry for my actions.",
		"I'm sorry.",
		"Is it my fault?",
		"Leave me alone.",
		"Please stop it.",
		"Really?",
		"Terrible!",
		"That's a terrible thing to say.",
		"Why in such a hurry?",
		"Why?",
		"You've got me.",
	};
	
	
	//番号に対応する背景を選択（範囲外は1番）
	public static int getBackground(int stage) {
		// Starting with bg_free01 means any stage without a case below (1, 0, negatives, 16 and
		// up) returns the first background.
		int ret = R.drawable.bg_free01;
		// Stages 2 to 15 each map to the background with the same number: stage 7 sets bg_free07
		// and breaks, while stage 16 reaches default and keeps bg_free01. Every case ends in
		// break; dropping one would let that stage fall through and return the next case's
		// background.
		switch (stage) {
		case 2:
			ret = R.drawable.bg_free02;
			break;
		case 3:
			ret = R.drawable.bg_free03;
			break;
		case 4:
			ret = R.drawable.bg_free04;
			break;
		case 5:
			ret = R.drawable.bg_free05;
			break;
		case 6:
			ret = R.drawable.bg_free06;
			break;
		case 7:
			ret = R.drawable.bg_free07;
			break;
		case 8:
			ret = R.drawable.bg_free08;
			break;
		case 9:
			ret = R.drawable.bg_free09;
			break;
		case 10:
			ret = R.drawable.bg_free10;
			break;
		case 11:
			ret = R.drawable.bg_free11;
			break;
		case 12:
			ret = R.drawable.bg_free12;
			break;
		case 13:
			ret = R.drawable.bg_free13;
			break;
		case 14:
			ret = R.drawable.bg_free14;
			break;
		case 15:
			ret = R.drawable.bg_free15;
			break;
		default:
			break;
		}
		// One return after the switch, so every path yields a drawable id and the method never
		// returns an unset value.
		return ret;
		
	}
	
}
