-- Schema and seed of the app's database, run once by DatabaseHelper on first open.
-- Question and option texts are Base64, as the quiz bank sends them.
CREATE TABLE category (_id INTEGER PRIMARY KEY, catname TEXT, stage INTEGER DEFAULT 1, img TEXT DEFAULT '');
-- QuizQuestionActivity reads SELECT * by position: _id 0, question 1, opta..optd 2-5, ans 6, img 13.
CREATE TABLE questions (_id INTEGER PRIMARY KEY, question TEXT, opta TEXT, optb TEXT, optc TEXT, optd TEXT, ans TEXT, catid INTEGER, subcatid INTEGER DEFAULT 0, status INTEGER DEFAULT 0, explanation TEXT DEFAULT '', yourans TEXT DEFAULT '0', bookmark INTEGER DEFAULT 0, img TEXT DEFAULT '');
-- ResultQuizActivity and QuizListActivityNew read score at index 3 of SELECT *.
CREATE TABLE quizscore (_id INTEGER PRIMARY KEY AUTOINCREMENT, realquizid INTEGER, catid INTEGER, score INTEGER, datequiz TEXT);
CREATE TABLE voice (_id INTEGER PRIMARY KEY, status INTEGER);
CREATE TABLE updation_info (id INTEGER PRIMARY KEY, updationdate TEXT);
INSERT INTO voice VALUES (1, 1);
INSERT INTO updation_info VALUES (1, '');
INSERT INTO category (_id, catname) VALUES (1, 'Computer Basics');
INSERT INTO category (_id, catname) VALUES (2, 'Internet');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (1, 'V2hpY2ggZGV2aWNlIGlzIHVzZWQgdG8gZW50ZXIgdGV4dCBpbnRvIGEgY29tcHV0ZXI/', 'TW9uaXRvcg==', 'S2V5Ym9hcmQ=', 'UHJpbnRlcg==', 'U3BlYWtlcg==', 'b', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (2, 'V2hhdCBkb2VzIENQVSBzdGFuZCBmb3I/', 'Q2VudHJhbCBQcm9jZXNzaW5nIFVuaXQ=', 'Q29tcHV0ZXIgUG93ZXIgVW5pdA==', 'Q2VudHJhbCBQcm9ncmFtIFV0aWxpdHk=', 'Q29udHJvbCBQYW5lbCBVbml0', 'a', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (3, 'V2hpY2ggb2YgdGhlc2UgaXMgYW4gb3V0cHV0IGRldmljZT8=', 'TW91c2U=', 'U2Nhbm5lcg==', 'TW9uaXRvcg==', 'S2V5Ym9hcmQ=', 'c', 1, 'qimg');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (4, 'SG93IG1hbnkgYml0cyBtYWtlIG9uZSBieXRlPw==', 'NA==', 'MTY=', 'Mg==', 'OA==', 'd', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (5, 'V2hpY2ggbWVtb3J5IGlzIGxvc3Qgd2hlbiB0aGUgcG93ZXIgaXMgc3dpdGNoZWQgb2ZmPw==', 'Uk9N', 'UkFN', 'SGFyZCBkaXNr', 'RFZE', 'b', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (6, 'V2hpY2ggb2YgdGhlc2UgaXMgYW4gb3BlcmF0aW5nIHN5c3RlbT8=', 'TGludXg=', 'RXhjZWw=', 'Q2hyb21l', 'T3JhY2xl', 'a', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (7, 'T25lIGtpbG9ieXRlIGlzIGVxdWFsIHRv', 'MTAwMCBiaXRz', 'MTAyNCBiaXRz', 'MTAyNCBieXRlcw==', 'MTAwIGJ5dGVz', 'c', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (8, 'V2hpY2gga2V5IGRlbGV0ZXMgdGhlIGNoYXJhY3RlciB0byB0aGUgbGVmdCBvZiB0aGUgY3Vyc29yPw==', 'RGVsZXRl', 'U2hpZnQ=', 'VGFi', 'QmFja3NwYWNl', 'd', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (9, 'V2hpY2ggbnVtYmVyIHN5c3RlbSBkb2VzIGEgY29tcHV0ZXIgdXNlIGludGVybmFsbHk/', 'RGVjaW1hbA==', 'QmluYXJ5', 'T2N0YWw=', 'Um9tYW4=', 'b', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (10, 'V2hpY2ggb2YgdGhlc2UgaXMgYSBzdG9yYWdlIGRldmljZT8=', 'SGFyZCBkaXNr', 'TW91c2U=', 'Sm95c3RpY2s=', 'UGxvdHRlcg==', 'a', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (11, 'V2hpY2ggcGFydCBvZiB0aGUgQ1BVIGRvZXMgYXJpdGhtZXRpYz8=', 'Q29udHJvbCB1bml0', 'UmVnaXN0ZXI=', 'QUxV', 'Q2FjaGU=', 'c', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (12, 'V2hpY2ggb2YgdGhlc2UgaXMgYSBwb2ludGluZyBkZXZpY2U/', 'UHJpbnRlcg==', 'S2V5Ym9hcmQ=', 'U3BlYWtlcg==', 'TW91c2U=', 'd', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (13, 'V2hhdCBpcyB0aGUgYnJhaW4gb2YgdGhlIGNvbXB1dGVyIGNhbGxlZD8=', 'TW9uaXRvcg==', 'Q1BV', 'VVBT', 'TW9kZW0=', 'b', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (14, 'V2hpY2ggb2YgdGhlc2UgcHJvZ3JhbXMgaXMgYSBzcHJlYWRzaGVldD8=', 'RXhjZWw=', 'V29yZA==', 'UGFpbnQ=', 'Tm90ZXBhZA==', 'a', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (15, 'V2hpY2ggc2hvcnRjdXQgY29waWVzIHRoZSBzZWxlY3RlZCB0ZXh0Pw==', 'Q3RybCtW', 'Q3RybCtY', 'Q3RybCtD', 'Q3RybCta', 'c', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (16, 'V2hpY2ggb2YgdGhlc2UgaXMgbm90IGFuIGlucHV0IGRldmljZT8=', 'U2Nhbm5lcg==', 'TWljcm9waG9uZQ==', 'S2V5Ym9hcmQ=', 'UHJpbnRlcg==', 'd', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (17, 'V2hpY2ggbWVtb3J5IGlzIHRoZSBmYXN0ZXN0Pw==', 'SGFyZCBkaXNr', 'Q2FjaGU=', 'UkFN', 'RFZE', 'b', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (18, 'V2hvIGlzIGtub3duIGFzIHRoZSBmYXRoZXIgb2YgdGhlIGNvbXB1dGVyPw==', 'Q2hhcmxlcyBCYWJiYWdl', 'QWxhbiBUdXJpbmc=', 'QmlsbCBHYXRlcw==', 'VGltIEJlcm5lcnMtTGVl', 'a', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (19, 'U29mdHdhcmUgdGhhdCBoYXJtcyBhIGNvbXB1dGVyIGlzIGNhbGxlZA==', 'RmlybXdhcmU=', 'RnJlZXdhcmU=', 'TWFsd2FyZQ==', 'U2hhcmV3YXJl', 'c', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (20, 'V2hpY2ggZmlsZSBleHRlbnNpb24gYmVsb25ncyB0byBhIHBpY3R1cmU/', 'LmV4ZQ==', 'LnR4dA==', 'Lm1wMw==', 'LmpwZw==', 'd', 1, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (21, 'V2hhdCBkb2VzIFdXVyBzdGFuZCBmb3I/', 'V29ybGQgV2lkZSBXZWI=', 'V29ybGQgV2ViIFdpZGU=', 'V2lkZSBXb3JsZCBXZWI=', 'V2ViIFdvcmxkIFdpZGU=', 'a', 2, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (22, 'V2hpY2ggb2YgdGhlc2UgaXMgYSB3ZWIgYnJvd3Nlcj8=', 'RXhjZWw=', 'RmlyZWZveA==', 'V2luZG93cw==', 'UHl0aG9u', 'b', 2, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (23, 'V2hhdCBkb2VzIFVSTCBzdGFuZCBmb3I/', 'VW5pZm9ybSBSZXNvdXJjZSBMb2NhdG9y', 'VW5pdmVyc2FsIFJlYWQgTGluaw==', 'VW5pcXVlIFJlc291cmNlIExpbmU=', 'VXNlciBSZXNvdXJjZSBMb2NhdG9y', 'a', 2, '');
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, img) VALUES (24, 'V2hpY2ggcHJvdG9jb2wgc2VuZHMgZS1tYWlsPw==', 'RlRQ', 'SFRUUA==', 'U01UUA==', 'REhDUA==', 'c', 2, '');
