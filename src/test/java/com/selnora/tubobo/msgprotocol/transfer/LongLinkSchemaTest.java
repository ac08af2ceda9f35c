/*
 * Round-trips the long-link protobuf messages through their bytes: a task-operate request travels
 * as the body of the MCProtocol envelope, and a response keeps the number of its result code.
 */
package com.selnora.tubobo.msgprotocol.transfer;

import static org.junit.Assert.assertEquals;

import com.selnora.msgprotocol.client.transfer.MCProtocolPB;
import org.junit.Test;

/** The checked-in generated task-operate class and the schema built from src/main/proto travel together. */
public class LongLinkSchemaTest {

    @Test
    public void taskOperateRequestRoundTripsInsideTheEnvelope() throws Exception {
        RequestTaskOperatePB.RequestTaskOperate operate = RequestTaskOperatePB.RequestTaskOperate.newBuilder()
                .setTaskNo("T1")
                .setOperate(TaskOperateEnumPB.TaskOperateEnum.PICK)
                .setLatitude(30.5)
                .build();
        // The envelope holds the command as a plain int and the body as opaque bytes, so a
        // receiver must pick the body's class from the command.
        MCProtocolPB.MCProtocol frame = MCProtocolPB.MCProtocol.newBuilder()
                .setCommand(CommandPB.Command.REQUEST_TASK_OPERATE.getNumber())
                .setBody(operate.toByteString())
                .build();

        MCProtocolPB.MCProtocol read = MCProtocolPB.MCProtocol.parseFrom(frame.toByteArray());
        RequestTaskOperatePB.RequestTaskOperate body = RequestTaskOperatePB.RequestTaskOperate.parseFrom(read.getBody());
        // Literal numbers pin the wire values, so renumbering an enum in the schema fails here
        // even when both ends still agree.
        assertEquals(201, read.getCommand());
        assertEquals("T1", body.getTaskNo());
        assertEquals(TaskOperateEnumPB.TaskOperateEnum.PICK, body.getOperate());
    }

    @Test
    public void responseKeepsTheResultCodeNumbers() throws Exception {
        ResponsePB.Response response = ResponsePB.Response.newBuilder()
                .setResultCode(TbbResultCodePB.TbbResultCode.TBB_TASK_CANCELED)
                .build();
        assertEquals(109, ResponsePB.Response.parseFrom(response.toByteArray()).getResultCode().getNumber());
        // the detail class embeds its own descriptor: it must parse too
        assertEquals("ResponseTaskDetail", ResponseTaskDetailPB.ResponseTaskDetail.getDescriptor().getName());
    }
}
